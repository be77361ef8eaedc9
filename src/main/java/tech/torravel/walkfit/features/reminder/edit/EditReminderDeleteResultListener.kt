/*
 * Reacts to a delete confirmation left in a back stack entry's saved state. On a true result it
 * logs an analytics event and stores the view model's delete job in saveJob.
 */
package tech.torravel.walkfit.features.reminder.edit

import androidx.navigation.NavBackStackEntry
import tech.torravel.walkfit.core_android.extensions.setResult

internal class EditReminderDeleteResultListener(private val viewModel: EditReminderViewModel) :
    (NavBackStackEntry) -> Unit {

    override fun invoke(entry: NavBackStackEntry) {
        val result = entry.savedStateHandle.get<Any>("KEY_DELETE_REMINDER")
        // The result is consumed once
        entry.setResult("KEY_DELETE_REMINDER", null)
        // Null and false both stop here after the key was cleared, so a declined dialog changes
        // nothing.
        if (result == null || !(result as Boolean)) return
        viewModel.analyticsTracker.logEvent("edit_reminder__delete_delete__click")
        val job = viewModel.saveJob
        // A running job is not started twice
        if (job == null || !job.isActive) {
            viewModel.saveJob = viewModel.deleteReminder()
        }
    }
}
