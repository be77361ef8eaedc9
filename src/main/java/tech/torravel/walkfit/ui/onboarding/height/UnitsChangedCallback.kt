/*
 * Reports a newly selected unit system through the current callback, but only when one is selected
 * and it differs from the user's units fixed at construction.
 */
package tech.torravel.walkfit.ui.onboarding.height

import androidx.compose.runtime.MutableState
import tech.torravel.walkfit.common.models.tools.Units

class UnitsChangedCallback(
    private val state: HeightValuePickerStateImpl,
    private val userUnits: Units,
    private val onUnitsChanged: MutableState<((Units) -> Unit)>,
) : () -> Unit {
    override fun invoke() {
        val newUnits = state.unitsState.selectedValue
        if (newUnits != null && state.unitsState.selectedValue != userUnits) {
            onUnitsChanged.value(newUnits)
        }
    }
}
