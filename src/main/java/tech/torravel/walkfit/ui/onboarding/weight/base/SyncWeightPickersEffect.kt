/*
 * Pushes the stored weight in kilograms into the pickers of the other unit system. While metric is
 * selected, the pound picker follows; while imperial is selected, the kilogram pickers follow.
 * Nothing happens when no weight is stored or no unit is selected.
 */
package tech.torravel.walkfit.ui.onboarding.weight.base

import kotlin.math.floor
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerStateImpl
import tech.torravel.walkfit.common.models.tools.Units

internal class SyncWeightPickersEffect(
    val state: WeightValuePickerStateImpl,
    val unitsState: ValuePickerStateImpl<Units>,
    val lbState: ValuePickerStateImpl<Int>,
    val kgState: ValuePickerStateImpl<Int>,
    val kgDecimalState: ValuePickerStateImpl<Int>
) : () -> Unit {
    override fun invoke() {
        state.valueState.value?.let { weight ->
            when (unitsState.selectedValue) {
                Units.METRIC -> {
                    // 0.45359236 kg per pound
                    lbState.state.value = (weight / 0.45359236f).toInt()
                }

                Units.IMPERIAL -> {
                    kgState.state.value = floor(weight).toInt()
                    // Takes the first decimal digit: 70.56 times 10 is 705.6, which becomes 705,
                    // and 705 % 10 is 5.
                    kgDecimalState.state.value = (weight * 10).toInt() % 10
                }

                else -> Unit
            }
        }
    }
}
