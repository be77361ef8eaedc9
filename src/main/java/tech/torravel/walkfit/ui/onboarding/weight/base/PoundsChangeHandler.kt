/*
 * Converts the pound picker's selection to kilograms for the shared weight state and passes the
 * pound value to the weight callback, skipping the picker's initial value and unchanged weights.
 */
package tech.torravel.walkfit.ui.onboarding.weight.base

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerStateImpl

internal class PoundsChangeHandler(
    val lbState: ValuePickerStateImpl<Int>,
    val state: WeightValuePickerStateImpl,
    val safeOnWeightChanged: State<(Double) -> Unit>,
    val initialSelectedPound: MutableState<Int?>
) : () -> Unit {
    override fun invoke() {
        val pounds = lbState.selectedValue?.toDouble() ?: return
        // 0.45359236 kg per pound
        val kg = pounds * 0.45359236f
        if (pounds == initialSelectedPound.value?.toDouble()) {
            return
        }
        if (state.valueState.value == kg) {
            return
        }
        // Clearing the initial pound makes a later return to that value count as a change.
        initialSelectedPound.value = null

        state.valueState.value = kg
        safeOnWeightChanged.value.invoke(pounds)
    }
}
