/*
 * Supplies the start-workout reminder with a fixed localized title and message from string
 * resources, independent of workout history or the date.
 */
package tech.torravel.walkfit.domain.providers.reminders.notifcation_texts

import android.content.Context

import tech.torravel.walkfit.R

class StartWorkoutNotificationTextsProvider(
    private val context: Context,
) : NotificationTextsProvider {

    override suspend fun getMessage(): String {
        return context.getString(R.string.daily_reminder_had_workout_message)
    }

    override suspend fun getTitle(): String {
        return context.getString(R.string.daily_reminder_had_workout_title)
    }
}
