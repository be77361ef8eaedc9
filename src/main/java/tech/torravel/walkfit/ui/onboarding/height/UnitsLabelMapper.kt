/*
 * Maps each unit system to a localized label by passing its integer to Context.getString.
 */
package tech.torravel.walkfit.ui.onboarding.height

import android.content.Context
import tech.torravel.walkfit.common.models.tools.Units

class UnitsLabelMapper(
    private val context: Context,
) : (Units) -> String {
    override fun invoke(units: Units): String = when (units) {
        Units.METRIC -> 2132019093
        Units.IMPERIAL -> 2132019087
    }.let(context::getString)
}
