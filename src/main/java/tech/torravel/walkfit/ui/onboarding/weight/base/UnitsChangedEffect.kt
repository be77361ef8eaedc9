/*
 * Reports the selected unit system through the callback in safeOnUnitsChanged, but only when one
 * is selected and it differs from userUnits, so the user's existing setting is not reported back.
 */
package tech.torravel.walkfit.ui.onboarding.weight.base

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import tech.torravel.walkfit.common.models.tools.Units

internal class UnitsChangedEffect(
    val state: WeightValuePickerStateImpl,
    val userUnits: Units,
    val safeOnUnitsChanged: State<(Units) -> Unit>
) : () -> Unit {
    override fun invoke() {
        state.unitsState.selectedValue?.takeIf { state.unitsState.selectedValue != userUnits }
            ?.let {
                safeOnUnitsChanged.value.invoke(it)
            }
    }
}
