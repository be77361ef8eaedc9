/*
 * Wraps a call to one of four weight picker composables so it can be passed as a composable
 * lambda. Type 0 shows MetricWeightPicker, 1 PoundsPicker, 2 UnitsPicker, and any other value
 * WeightValuePicker; each gets the same state and modifier.
 */
package tech.torravel.walkfit.ui.onboarding.weight.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Runs one of the weight picker composables again; [type] selects which one. */
class WeightValuePickerContent(
    val state: WeightValuePickerState,
    val modifier: Modifier,
    val changed: Int,
    val type: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (type) {
            0 -> MetricWeightPicker(
                state = state,
                modifier = modifier
            )

            1 -> PoundsPicker(
                state = state,
                modifier = modifier
            )

            2 -> UnitsPicker(
                state = state,
                modifier = modifier
            )

            else -> WeightValuePicker(
                state = state,
                modifier = modifier
            )
        }
    }
}
