/*
 * Wraps one edit-reminder screen action as a no-argument function, with type selecting the branch
 * and target holding what that branch casts and uses. With the view model constructor the caller
 * picks the type, and types 0 to 2 cast target to EditReminderViewModel. The state constructor
 * always pairs type 3 with the selected time state. Type 0 is the screen-load step: it records the
 * load and registers listeners for time, delete and discard results on the nav controller.
 */
package tech.torravel.walkfit.features.reminder.edit

import androidx.compose.runtime.MutableState
import java.time.LocalTime
import tech.torravel.walkfit.core_android.extensions.observeResume
import tech.torravel.walkfit.features.reminder.navigation.RemindersNavigator

class EditReminderNavigationAction private constructor(
    val type: Int,
    val target: Any,
    val navigator: RemindersNavigator,
) : () -> Unit {
    constructor(
        viewModel: EditReminderViewModel,
        navigator: RemindersNavigator,
        type: Int,
    ) : this(
        type = type,
        target = viewModel,
        navigator = navigator,
    )

    constructor(
        navigator: RemindersNavigator,
        selectedTimeState: MutableState<*>,
    ) : this(
        type = 3,
        target = selectedTimeState,
        navigator = navigator,
    )

    override fun invoke() {
        when (type) {
            0 -> {
                val viewModel = target as EditReminderViewModel
                viewModel.trackScreenLoad()
                val navController = navigator.navController
                navController.observeResume(EditReminderTimeResultListener(viewModel))
                navController.observeResume(EditReminderDeleteResultListener(viewModel))
                navController.observeResume(EditReminderDiscardResultListener(viewModel, navigator))
            }

            1 -> {
                val viewModel = target as EditReminderViewModel
                // When isSafeEnabled is true, back opens the unsaved changes dialog instead of
                // leaving, and no back click is logged.
                if (viewModel.isSafeEnabled.value) {
                    navigator.navigateToUnsaveChangesDialog()
                } else {
                    viewModel.analyticsTracker.logEvent("edit_reminder__back__click")
                    navigator.navigateBack()
                }
            }

            2 -> {
                val viewModel = target as EditReminderViewModel
                viewModel.analyticsTracker.logEvent("edit_reminder__delete__click")
                navigator.navigateToDeleteReminderDialog()
            }

            else -> {
                val state = target as MutableState<*>
                // The state must hold a non-null LocalTime, or the cast throws; the picker opens
                // at that time.
                navigator.navigateToReminderTimePicker(state.value as LocalTime)
            }
        }
    }
}
