/*
 * Reacts to a discard-confirmation result left in a back stack entry's saved state. It clears the
 * flag after reading it, and if the flag is true it logs an analytics event and navigates back.
 */
package tech.torravel.walkfit.features.reminder.create

import androidx.navigation.NavBackStackEntry
import tech.torravel.walkfit.core_android.extensions.setResult
import tech.torravel.walkfit.features.reminder.navigation.RemindersNavigator

internal class DiscardResultListener(
    val viewModel: CreateReminderViewModel,
    val navigator: RemindersNavigator
) : (NavBackStackEntry) -> Unit {
    override fun invoke(entry: NavBackStackEntry) {
        // The stored value is cleared after reading, so a later call does not act on it again;
        // with no value stored, the function returns early.
        val shouldDiscard = entry.savedStateHandle.get<Any>("KEY_DISCARD_CHANGES").also {
            entry.setResult("KEY_DISCARD_CHANGES", null as Boolean?)
        } ?: return

        // The cast throws ClassCastException if anything other than a Boolean was stored under
        // this key.
        if (shouldDiscard as Boolean) {
            viewModel.analyticsTracker.trackEventWithParams("new_reminder__back_discard__click")

            navigator.navigateBack()
        }
    }
}
