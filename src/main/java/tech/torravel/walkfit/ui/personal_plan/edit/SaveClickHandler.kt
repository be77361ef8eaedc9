/*
 * Save-button callback that logs a "save" click and opens the sheet with the UpdatePlan alert.
 * Unlike the back handler, it has no loading check.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

import androidx.compose.runtime.MutableState

class SaveClickHandler(
    private val viewModel: EditPersonalPlanViewModel,
    private val alertType: MutableState<AlertType>,
    private val isSheetOpened: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        viewModel.trackButtonClick("save")
        alertType.value = AlertType.UpdatePlan
        isSheetOpened.value = true
    }
}
