/*
 * Merges the whole-kilogram and tenth-of-a-kilogram picker selections into one weight, writes it
 * to the shared picker state and reports it through the callback in safeOnWeightChanged; nothing
 * happens until both pickers have a selection.
 */
package tech.torravel.walkfit.ui.onboarding.weight.base

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerStateImpl

internal class KgPickersChangeHandler(
    val kgState: ValuePickerStateImpl<Int>,
    val kgDecimalState: ValuePickerStateImpl<Int>,
    val state: WeightValuePickerStateImpl,
    val safeOnWeightChanged: State<(Double) -> Unit>,
    val initialSelectedKg: MutableState<Int?>,
    val initialSelectedKgDecimal: MutableState<Int?>
) : () -> Unit {
    override fun invoke() {
        val kg = kgState.selectedValue ?: return
        val kgDecimal = kgDecimalState.selectedValue ?: return
        // Skips while both pickers still show their initial values; after the first real change
        // those holders are nulled, so returning to those values is reported.
        if (kg == initialSelectedKg.value && kgDecimal == initialSelectedKgDecimal.value) {
            return
        }
        // For example, kg 70 with decimal 5 gives 70 + 0.5 = 70.5.
        val newValue = kg + kgDecimal / 10.0
        if (state.valueState.value == newValue) {
            return
        }
        initialSelectedKg.value = null
        initialSelectedKgDecimal.value = null
        state.valueState.value = newValue
        safeOnWeightChanged.value.invoke(newValue)
    }
}
