/*
 * Runs one of two screen actions, picked by the action code. The first leaves the
 * reminder-creation screen, either directly when nothing was entered or through the
 * unsaved-changes dialog. The second sets up the screen on load: it logs analytics and registers
 * resume listeners that pass the time-picker and dialog results back into the view model.
 */
package tech.torravel.walkfit.features.reminder.create

import tech.torravel.walkfit.core_android.extensions.observeResume
import tech.torravel.walkfit.features.reminder.navigation.RemindersNavigator

// action 0 handles the back press, any other value the screen load
internal class BackOrLoadAction(
    private val viewModel: CreateReminderViewModel,
    private val navigator: RemindersNavigator,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            // The screen is left without asking only when all three inputs are untouched: no time,
            // no days and a blank message. A message made only of spaces still counts as
            // untouched.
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
                // Results of the time picker and of the unsaved-changes dialog, read each time this
                // screen resumes.
                navController.observeResume(TimeResultListener(viewModel))
                navController.observeResume(DiscardResultListener(viewModel, navigator))
            }
        }
    }
}
