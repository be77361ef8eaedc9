/*
 * Handles the system back press on the edit personal plan screen through Compose state shared with
 * that screen. It is invoked as a plain function, logs a "back" click through the view model, and
 * does nothing further while a load is in progress.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

class BackPressHandler(
    private val viewModel: EditPersonalPlanViewModel,
    private val isLoading: MutableState<Boolean>,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val isSaveEnabled: MutableState<Boolean>,
    private val isSheetOpened: MutableState<Boolean>,
    private val alertType: MutableState<AlertType>,
    navControllerHolder: ImmutableHolder<NavController>
) : () -> Unit {

    /**
     * This is a delegated property, so every access to navController goes through the holder's
     * getValue.
     */
    private val navController by navControllerHolder

    override fun invoke() {
        // The click is logged before the loading check, so presses that are ignored during loading
        // are still tracked.
        viewModel.trackButtonClick("back")
        if (!isLoading.value) {
            when {
                // The order matters. A visible sheet is closed first, then unsaved changes raise
                // the SaveChanges alert, and navController.popBackStack() runs only when neither applies.
                modalBottomSheetState.isVisible -> isSheetOpened.value = false
                // The alert type is set before the sheet flag, so the sheet opens with the
                // SaveChanges alert already in place.
                isSaveEnabled.value -> {
                    alertType.value = AlertType.SaveChanges
                    isSheetOpened.value = true
                }

                else -> navController.popBackStack()
            }
        }
    }
}
