/*
 * Handles the screen's button clicks by action code. Codes 0 and 1 invoke a no-argument callback
 * held in a Compose state, and any other code validates and saves the form. Validation adds an
 * error to the view model's state for each missing or invalid field. Only if the state is still
 * Default afterwards is a reminder built and passed to the interactor in a coroutine, which then
 * logs a successful add and sets the state to Success.
 */
package tech.torravel.walkfit.features.reminder.create

import androidx.compose.runtime.MutableState
import java.time.LocalTime
import tech.torravel.walkfit.models.reminder.Reminder
import tech.torravel.walkfit.models.reminder.ReminderCategory
import tech.torravel.walkfit.models.reminder.ReminderScheduleType
import tech.torravel.walkfit.models.reminder.ReminderText
import tech.torravel.walkfit.models.reminder.ReminderType

// action 0 and 1 run the stored create and time click callbacks, any other value validates and saves the reminder
internal class ReminderClickAction(
    private val action: Int,
    private val target: Any,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (action) {
            // The target must be a MutableState whose value is a no-argument function, otherwise
            // the casts throw ClassCastException.
            0 -> ((target as MutableState<*>).value as () -> Unit).invoke()
            1 -> ((target as MutableState<*>).value as () -> Unit).invoke()
            else -> {
                val viewModel = target as CreateReminderViewModel
                // Ignores the click while an earlier save is still running, so one form is not
                // saved twice.
                if (viewModel.createJob?.isActive == true) {
                    return
                }

                if (viewModel.time.value == null) {
                    viewModel.mutableState.value =
                        viewModel.mutableState.value.addError(EditableReminderState.ErrorType.Time)
                }
                if (viewModel.days.value.isEmpty()) {
                    viewModel.mutableState.value =
                        viewModel.mutableState.value.addError(EditableReminderState.ErrorType.Days)
                }

                val messageLength = viewModel.message.value.length
                // The message must be 3 to 200 characters long: "Hi" (2) fails, and a
                // 200-character text passes.
                if (messageLength !in 3..200) {
                    viewModel.mutableState.value =
                        viewModel.mutableState.value.addError(EditableReminderState.ErrorType.Message)
                }

                // Errors are cleared only by edits in the input handler, so only Default leads to
                // a save. An ErrorState, including one left from an earlier click, or Success logs
                // a failed add click instead.
                when (viewModel.state.value) {
                    EditableReminderState.Default -> viewModel.createJob = viewModel.launch {
                        viewModel.interactor.invoke(
                            Reminder(
                                0L,
                                null,
                                ReminderText.TextMessage(viewModel.message.value),
                                viewModel.time.value ?: LocalTime.now(),
                                viewModel.days.value,
                                true,
                                ReminderCategory.Personal,
                                ReminderScheduleType.DayTime,
                                ReminderType.Personal,
                                null
                            )
                        )
                        viewModel.trackAddClick(true)
                        viewModel.mutableState.value = EditableReminderState.Success
                    }
                    else -> viewModel.trackAddClick(false)
                }
            }
        }
    }
}
