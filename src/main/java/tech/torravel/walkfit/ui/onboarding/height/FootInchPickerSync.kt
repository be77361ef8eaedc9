/*
 * Converts the foot and inch selections into centimetres for the shared height state and reports
 * the change through the current callback. It waits until both pickers have a selection.
 */
package tech.torravel.walkfit.ui.onboarding.height

import androidx.compose.runtime.MutableState
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerStateImpl

internal class FootInchPickerSync(
    private val footState: ValuePickerStateImpl<Int>,
    private val inchState: ValuePickerStateImpl<Int>,
    private val state: HeightValuePickerStateImpl,
    private val safeOnHeightChanged: MutableState<((Double) -> Unit)>,
    private val initialSelectedFootDelegate: MutableState<Int?>,
    private val initialSelectedInchDelegate: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        val foot = footState.selectedValue ?: return
        val inch = inchState.selectedValue ?: return

        // Matching the preselected pair means neither picker has moved yet.
        if (initialSelectedFootDelegate.value == foot && initialSelectedInchDelegate.value == inch) {
            return
        }

        // 12 inches per foot, 0.393701 inches per centimetre
        val totalInches = (foot * 12 + inch).toDouble()
        // For example, 5 ft 10 in gives 70 inches, which is about 177.8 cm.
        val cmVal = totalInches / 0.393701f
        if (state.heightState.value == cmVal) {
            return
        }

        // Once these are cleared, coming back to the preselected pair counts as a real change.
        initialSelectedFootDelegate.value = null
        initialSelectedInchDelegate.value = null

        state.heightState.value = cmVal
        safeOnHeightChanged.value.invoke(totalInches)
    }
}
