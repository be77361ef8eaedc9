/*
 * Copies the centimetre picker's selection into the shared height state and reports it through the
 * current callback.
 */
package tech.torravel.walkfit.ui.onboarding.height

import androidx.compose.runtime.MutableState
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerStateImpl

internal class CmPickerSync(
    private val cmState: ValuePickerStateImpl<Int>,
    private val state: HeightValuePickerStateImpl,
    private val safeOnHeightChanged: MutableState<((Double) -> Unit)>,
    private val initialSelectedCmDelegate: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        val cm = cmState.selectedValue?.toDouble() ?: return

        // A value equal to the stored height, or one that is still the preselected value, means
        // nothing new was chosen, so the callback stays silent.
        if (state.heightState.value == cm || initialSelectedCmDelegate.value?.toDouble() == cm) {
            return
        }

        initialSelectedCmDelegate.value = null

        state.heightState.value = cm
        safeOnHeightChanged.value.invoke(cm)
    }
}
