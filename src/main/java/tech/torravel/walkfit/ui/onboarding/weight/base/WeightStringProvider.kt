/*
 * Looks up the kilogram label when type is 0 and the pound label for any other value, reading both
 * through the context held by the picker state.
 */
package tech.torravel.walkfit.ui.onboarding.weight.base

import tech.torravel.walkfit.R

/** Returns the weight unit label selected by [type]. */
class WeightStringProvider(
    val state: WeightValuePickerStateImpl,
    val type: Int
) : () -> String {
    override fun invoke(): String {
        return when (type) {
            0 -> state.context.getString(R.string.kg)
            else -> state.context.getString(R.string.lbs)
        }
    }
}
