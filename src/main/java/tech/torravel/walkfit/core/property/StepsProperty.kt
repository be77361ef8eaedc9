/*
 * Formats a step count with the default locale's grouping separator, so 12345 gives 12,345 under
 * US English; the two other functions forward unchanged.
 */
package tech.torravel.walkfit.core.property

import java.util.Locale

data object StepsProperty : PropertyType {
    fun formatSteps(steps: Int): String {
        return String.format(Locale.getDefault(), "%,d", steps)
    }

    /** As [formatSteps]. */
    fun format(steps: Int): String = formatSteps(steps)

    /** As [formatSteps]. */
    fun formatValue(steps: Int): String = formatSteps(steps)
}
