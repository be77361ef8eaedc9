/*
 * Holds a picker state and modifier, and Content() renders one picker composable chosen by the
 * integer selector, passing both along unchanged.
 */
package tech.torravel.walkfit.ui.onboarding.height.dscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import tech.torravel.walkfit.ui.onboarding.height.HeightValuePickerState

private class HeightPickerLambda(
    private val state: HeightValuePickerState,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val selector: Int,
) {
    @Composable
    fun Content() = when (selector) {
        0 -> ImperialValuePickers(state, modifier)
        1 -> HeightValuePickers(state, modifier)
        2 -> SecondaryValuePicker(state, modifier)
        else -> MetricValuePicker(state, modifier)
    }
}
