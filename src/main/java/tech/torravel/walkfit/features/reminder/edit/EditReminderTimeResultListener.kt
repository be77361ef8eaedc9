/*
 * Applies a time picked on another destination. When the entry's saved state holds a time result,
 * it writes that time into the view model's time state and removes the time error from the UI
 * state.
 */
package tech.torravel.walkfit.features.reminder.edit

import androidx.navigation.NavBackStackEntry
import java.time.LocalTime
import tech.torravel.walkfit.core_android.extensions.setResult
import tech.torravel.walkfit.features.reminder.create.EditableReminderState

internal class EditReminderTimeResultListener(private val viewModel: EditReminderViewModel) :
    (NavBackStackEntry) -> Unit {

    override fun invoke(entry: NavBackStackEntry) {
        val result = entry.savedStateHandle.get<Any>("KEY_TIME_RESULT")
        // The result is consumed once
        entry.setResult("KEY_TIME_RESULT", null)
        if (result != null) {
            // Any non-null value under this key is treated as a LocalTime.
            val time = result as LocalTime
            viewModel.timeState.value = time
            viewModel.uiState.value =
                viewModel.uiState.value.removeError(EditableReminderState.ErrorType.Time)
        }
    }
}
