/*
 * Holds the fixed notification channel definitions shared across the app. Each one pairs a channel
 * id string, a string resource for its user-visible name and an importance level. Other code
 * refers to these single instances; for example, PedometerNotificationHelper exposes
 * pedometerChannel. Android keys channels by id, so changing an id string creates a separate
 * channel instead of renaming the old one.
 */
package tech.torravel.walkfit.domain.notifications

import androidx.core.app.NotificationManagerCompat

import tech.torravel.fitapps_notification.data.NotificationChannelData
import tech.torravel.walkfit.R

object NotificationChannels {

    val dailyGoalChannel = NotificationChannelData(
        "daily_goal_channel",
        R.string.daily_goal_channel_name,
        NotificationManagerCompat.IMPORTANCE_DEFAULT
    )

    val workoutChannel = NotificationChannelData(
        "workout_channel",
        R.string.workout_channel_name,
        NotificationManagerCompat.IMPORTANCE_DEFAULT
    )

    val fitbitChannel = NotificationChannelData(
        "fitbit_channel",
        R.string.fitbit_channel_name,
        NotificationManagerCompat.IMPORTANCE_DEFAULT
    )

    val specialPromoChannel = NotificationChannelData(
        "special_promo",
        R.string.special_promo_channel_name,
        NotificationManagerCompat.IMPORTANCE_DEFAULT
    )

    /**
     * This is the only channel with low importance, so the ongoing pedometer notification is
     * posted without sound.
     */
    val pedometerChannel = NotificationChannelData(
        "pedometer_channel",
        R.string.pedometer_channel_name,
        NotificationManagerCompat.IMPORTANCE_LOW
    )

    /**
     * Its visible name comes from service_active_description rather than from a dedicated
     * channel-name string.
     */
    val remindersChannel = NotificationChannelData(
        "walkfit_reminders_channel",
        R.string.service_active_description,
        NotificationManagerCompat.IMPORTANCE_DEFAULT
    )

    /** Channel of the once-a-day streak reminder posted at half the daily step goal. */
    val StreakReminder = NotificationChannelData(
        "walkfit_streak_reminder_channel",
        R.string.achievements_streaks,
        NotificationManagerCompat.IMPORTANCE_DEFAULT
    )

}
