/*
 * Turns a bottom sheet's confirm tap into one MVI event chosen by an integer code and pairs it
 * with hiding the sheet. The same callable serves the change-password, edit-account and
 * workout-tracker screens.
 */
package tech.torravel.walkfit.features.settings.account.ui.change_password

import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.features.settings.account.ui.change_password.model.ChangePasswordEvent
import tech.torravel.walkfit.features.settings.account.ui.edit.model.EditAccountEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent

/**
 * Confirm action of a bottom sheet: [action] selects which event is sent
 * and whether the sheet is hidden before or after sending it.
 */
private class BottomSheetConfirmAction(
    private val onNewEvent: (MviEvent) -> Unit,
    private val bottomSheetState: MultiTypeModalBottomSheetState,
    private val action: Int = QUIT_WORKOUT,
) : () -> Unit {

    override fun invoke() {
        // Any code other than 0 or 1, including the default 2, falls to the quit-workout branch.
        when (action) {
            RESET_PASSWORD_CONFIRM -> {
                bottomSheetState.hide()
                onNewEvent(ChangePasswordEvent.ResetPasswordConfirmClick)
            }
            LOGOUT_CONFIRM -> {
                bottomSheetState.hide()
                onNewEvent(EditAccountEvent.LogoutConfirmClick)
            }
            else -> {
                // Here the event is sent before hide is called, the reverse of the two branches
                // above.
                onNewEvent(WorkoutTrackerEvent.QuitWorkoutClick)
                bottomSheetState.hide()
            }
        }
    }

    private companion object {
        const val RESET_PASSWORD_CONFIRM = 0
        const val LOGOUT_CONFIRM = 1
        const val QUIT_WORKOUT = 2
    }
}
