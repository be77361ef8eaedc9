/*
 * Applies one user input to the form by action code: toggling a weekday, replacing the message
 * text, or passing text to a callback held in a Compose state. Each day or message edit also
 * clears that field's error, so the next save click checks it again.
 */
package tech.torravel.walkfit.features.reminder.create

import androidx.compose.runtime.MutableState
import java.time.DayOfWeek

// action 0 toggles a day, 1 edits the message, any other value forwards the text to the stored callback
internal class ReminderInputHandler(
    private val action: Int,
    private val target: Any,
) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        when (action) {
            0 -> {
                val day = value as DayOfWeek
                val viewModel = target as CreateReminderViewModel
                val builder = viewModel.mutableDays.value.builder()
                // Tapping a selected day removes it and tapping an unselected one adds it, so
                // {MON} toggled with MON gives {}. The Days error is cleared even when the set
                // ends up empty; the next save click adds it back.
                if (builder.contains(day)) {
                    builder.remove(day)
                } else {
                    builder.add(day)
                }
                viewModel.mutableDays.value = builder.build()
                viewModel.mutableState.value =
                    viewModel.mutableState.value.removeError(EditableReminderState.ErrorType.Days)
            }
            1 -> {
                val message = value as String
                val viewModel = target as CreateReminderViewModel
                // Text longer than 200 characters is dropped whole and the previous message stays,
                // in line with the save limit. Shorter text clears the Message error, even under 3
                // characters, until the next save check.
                if (message.length <= 200) {
                    viewModel.mutableMessage.value = message
                    viewModel.mutableState.value =
                        viewModel.mutableState.value.removeError(EditableReminderState.ErrorType.Message)
                }
            }
            else -> {
                val message = value as String
                // The callback is nullable; when the state holds null the text is ignored.
                val enterMessage = (target as MutableState<*>).value as ((String) -> Unit)?
                enterMessage?.invoke(message)
            }
        }
    }
}
