package tech.torravel.walkfit.features.reminder.create

import androidx.compose.runtime.State
import java.time.LocalTime
import tech.torravel.walkfit.features.reminder.navigation.RemindersNavigator

// action 0 leaves the screen once the reminder is saved, any other value opens the time picker
internal class ReminderNavCallback(
    private val navigator: RemindersNavigator,
    private val state: State<*>,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            // Leaves only after a successful save. In any other state the call does nothing.
            0 -> if (state.value is EditableReminderState.Success) {
                navigator.navigateBack()
            }
            else -> navigator.navigateToReminderTimePicker(state.value as LocalTime?)
        }
    }
}
