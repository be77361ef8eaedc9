/*
 * Runs the edit-reminder save click when type is 0 and target is EditReminderViewModel; for any
 * other type it calls the lambda currently held in a MutableState target. The save path adds an
 * error to uiState for each failed check on time, days and message. It then starts editReminder
 * only when state is Default.
 */
package tech.torravel.walkfit.features.reminder.edit

import androidx.compose.runtime.MutableState
import tech.torravel.walkfit.features.reminder.create.EditableReminderState

class EditReminderSaveAction(
    val type: Int,
    val target: Any,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (type) {
            0 -> {
                val viewModel = target as EditReminderViewModel
                // A null or finished saveJob allows a save, while an active one makes repeated
                // taps do nothing.
                if (viewModel.saveJob?.isActive != true) {
                    // Without a loaded reminder the click returns before any validation.
                    val reminder = viewModel.reminderState.value ?: return
                    val reminderTime = viewModel.time.value
                    if (reminderTime == null) {
                        viewModel.uiState.value = viewModel.uiState.value
                            .addError(EditableReminderState.ErrorType.Time)
                    }
                    if (viewModel.days.value.isEmpty()) {
                        viewModel.uiState.value = viewModel.uiState.value
                            .addError(EditableReminderState.ErrorType.Days)
                    }
                    val reminderMessage = viewModel.messageText.value
                    // The message is checked only when isEnabled is true and the text is not
                    // blank. "Hi" (2 characters) adds an error, while an empty or blank message
                    // passes.
                    if (
                        viewModel.isEnabled.value &&
                        reminderMessage != null &&
                        reminderMessage.isNotBlank() &&
                        reminderMessage.length !in 3..200
                    ) {
                        viewModel.uiState.value = viewModel.uiState.value
                            .addError(EditableReminderState.ErrorType.Message)
                    }
                    if (viewModel.state.value == EditableReminderState.Default) {
                        viewModel.saveJob = viewModel.editReminder(reminder)
                    } else {
                        viewModel.trackSaveClick(false)
                    }
                }
            }

            else -> {
                // The lambda is read at call time, so replacing it in the state changes what later
                // calls run.
                val state = target as MutableState<() -> Unit>
                state.value.invoke()
            }
        }
    }
}
