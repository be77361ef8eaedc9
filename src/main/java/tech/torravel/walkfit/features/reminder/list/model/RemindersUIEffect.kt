/*
 * One-shot effects of the reminders list screen: go back, open the create or edit reminder screen,
 * ask for notification permission, or show an error text.
 */
package tech.torravel.walkfit.features.reminder.list.model

import androidx.annotation.StringRes
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.R
import tech.torravel.walkfit.models.reminder.Reminder

sealed interface RemindersUIEffect : MviEffect {
    object NavigateBack : RemindersUIEffect

    object OpenCreateReminder : RemindersUIEffect

    data class OpenEditReminderScreen(val reminder: Reminder) : RemindersUIEffect

    data class ShowError(@StringRes val textResId: Int) : RemindersUIEffect {
        /**
         * Falls back to the default error message.
         */
        constructor() : this(R.string.default_error_message)
    }

    object RequestNotificationPermission : RemindersUIEffect
}
