/*
 * Routes one edit-reminder input into EditReminderViewModel state: type 0 handles message text and
 * any other type toggles a weekday. Each accepted change also clears the matching validation error
 * from uiState.
 */
package tech.torravel.walkfit.features.reminder.edit

import java.time.DayOfWeek
import tech.torravel.walkfit.features.reminder.create.EditableReminderState

class EditReminderInputHandler(
    val viewModel: EditReminderViewModel,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val message = value as String
                // A message over 200 characters is ignored, so the previous text and any message
                // error stay.
                if (message.length <= 200) {
                    viewModel.messageTextState.value = message
                    viewModel.uiState.value = viewModel.uiState.value
                        .removeError(EditableReminderState.ErrorType.Message)
                }
            }

            else -> {
                val day = value as DayOfWeek
                val days = viewModel.daysState
                // Toggles the selected day
                days.value = days.value
                    .builder()
                    .apply {
                        // Tapping MONDAY while the set holds it removes it, and tapping again adds
                        // it back. The builder yields a new persistent set, which is assigned to
                        // the state.
                        if (contains(day)) {
                            remove(day)
                        } else {
                            add(day)
                        }
                    }
                    .build()
                viewModel.uiState.value = viewModel.uiState.value
                    .removeError(EditableReminderState.ErrorType.Days)
            }
        }
    }
}
