package tech.torravel.walkfit.features.reminder.create

import java.time.LocalTime
import tech.torravel.walkfit.core_android.extensions.setResultListener
import tech.torravel.walkfit.features.reminder.navigation.RemindersNavigator

// action 0 handles the back press, any other value the screen load
internal class BackOrLoadAction(
    private val viewModel: CreateReminderViewModel,
    private val navigator: RemindersNavigator,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            // Back leaves directly only when nothing was entered. A whitespace-only message counts
            // as empty, so it does not raise the dialog.
            0 -> when {
                viewModel.time.value == null &&
                        viewModel.days.value.isEmpty() &&
                        viewModel.message.value.isBlank() -> {
                    viewModel.analyticsTracker.trackEventWithParams(
                        CreateReminderViewModel.ANALYTICS_EVENT_NAME_NEW_REMINDER_BACK_CLICK
                    )
                    navigator.navigateBack()
                }
                else -> navigator.navigateToUnsaveChangesDialog()
            }
            else -> {
                viewModel.analyticsTracker.trackEventWithParams(
                    CreateReminderViewModel.ANALYTICS_EVENT_NAME_NEW_REMINDER_SCREEN_LOAD
                )
                val navController = navigator.navController
                // A picked time also clears the Time error, since the field is no longer missing.
                navController.setResultListener<LocalTime> { time ->
                    viewModel.mutableTime.value = time
                    viewModel.mutableState.value =
                        viewModel.mutableState.value.removeError(EditableReminderState.ErrorType.Time)
                }
                // Result of the unsaved-changes dialog. True discards the edits and leaves, false
                // keeps the screen open.
                navController.setResultListener<Boolean> { discard ->
                    if (discard) {
                        navigator.navigateBack()
                    }
                }
            }
        }
    }
}
