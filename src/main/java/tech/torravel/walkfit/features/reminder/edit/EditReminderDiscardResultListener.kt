/*
 * Reacts to a discard-changes confirmation left in a back stack entry's saved state: a true result
 * logs an analytics event and navigates back.
 */
package tech.torravel.walkfit.features.reminder.edit

import androidx.navigation.NavBackStackEntry
import tech.torravel.walkfit.core_android.extensions.setResult
import tech.torravel.walkfit.features.reminder.navigation.RemindersNavigator

internal class EditReminderDiscardResultListener(
    private val viewModel: EditReminderViewModel,
    private val navigator: RemindersNavigator
) : (NavBackStackEntry) -> Unit {

    override fun invoke(entry: NavBackStackEntry) {
        val result = entry.savedStateHandle.get<Any>("KEY_DISCARD_CHANGES")
        // The result is consumed once
        entry.setResult("KEY_DISCARD_CHANGES", null)
        // Because the key is cleared first, a later invocation on the same entry reads null and
        // does nothing.
        if (result != null && result as Boolean) {
            viewModel.analyticsTracker.logEvent("edit_reminder__back_discard__click")
            navigator.navigateBack()
        }
    }
}
