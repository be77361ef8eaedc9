/*
 * Turns a unit system into its display name through TextFormatter, using the stored context.
 */
package tech.torravel.walkfit.ui.onboarding.weight.base

import android.content.Context
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.utils.TextFormatter

class UnitsLabelFormatter(val context: Context) : (Units) -> String {
    override fun invoke(units: Units): String = TextFormatter.getUnitsName(context, units)
}
