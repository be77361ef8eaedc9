/*
 * Supplies the daily steps reminder with a fixed localized title and message read from string
 * resources. Neither depends on stored data or the date.
 */
package tech.torravel.walkfit.domain.providers.reminders.notifcation_texts

import android.content.Context

import tech.torravel.walkfit.R

class DailyStepsNotificationTextsProvider(
    private val context: Context,
) : NotificationTextsProvider {

    override suspend fun getMessage(): String {
        return context.getString(R.string.daily_reminder_daily_steps_message)
    }

    override suspend fun getTitle(): String {
        return context.getString(R.string.daily_reminder_daily_steps_title)
    }

}
