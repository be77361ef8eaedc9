/*
 * Takes a picked time from a back stack entry's saved state, clears it, and stores it in the view
 * model, removing any time error from the editable state.
 */
package tech.torravel.walkfit.features.reminder.create

import androidx.navigation.NavBackStackEntry
import java.time.LocalTime
import tech.torravel.walkfit.core_android.extensions.setResult

internal class TimeResultListener(
    val viewModel: CreateReminderViewModel,
) : (NavBackStackEntry) -> Unit {
    override fun invoke(entry: NavBackStackEntry) {
        val time = entry.savedStateHandle.get<Any>("KEY_TIME_RESULT").also {
            entry.setResult("KEY_TIME_RESULT", null)
        } ?: return

        // The cast fails if anything other than a LocalTime was stored. After a valid time is set,
        // only the Time error is removed from the state.
        viewModel.mutableTime.value = time as LocalTime
        viewModel.mutableState.value = viewModel.mutableState.value
            .removeError(EditableReminderState.ErrorType.Time)
    }
}
