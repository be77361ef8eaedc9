/*
 * Posts a streak reminder notification once per day when step progress passes half the daily goal,
 * and removes it once the goal is reached. handleDailyGoal is the entry point. It fetches the
 * message from the message interactor, builds and posts the notification, logs an analytics event,
 * and records the message type's key through the last-seen interactor. The two per-day guard dates
 * live only in this instance, so a new instance starts with both unset.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.daily_goal

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import dagger.hilt.android.qualifiers.ApplicationContext

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.walkfit.weightloss.steptracker.pedometer.R

import java.time.LocalDate
import javax.inject.Inject

import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_core_android.data_store.insert
import tech.torravel.fitapps_notification.data.NotificationChannelData
import tech.torravel.fitapps_notification.utils.NotificationChannelUtils
import tech.torravel.walkfit.domain.notifications.NotificationChannels
import tech.torravel.walkfit.domain.streaks.interactors.GetLastSeenStreaksNotificationInteractor
import tech.torravel.walkfit.domain.streaks.interactors.GetStreaksNotificationMessageInteractor
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetLastSeenStreaksNotificationInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetStreaksNotificationMessageInteractorImpl
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal
import tech.torravel.walkfit.models.streaks.StreaksMessage
import tech.torravel.walkfit.ui.main.MainActivity

// Helper class used to show notifications about streak
class StreakNotificationHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val analyticsTracker: AnalyticsTracker,
    messageInteractor: GetStreaksNotificationMessageInteractorImpl,
    lastSeenInteractor: GetLastSeenStreaksNotificationInteractorImpl
) {

    private val messageInteractor: GetStreaksNotificationMessageInteractor = messageInteractor
    private val lastSeenInteractor: GetLastSeenStreaksNotificationInteractor = lastSeenInteractor

    /** The tracker that MainActivity reports opened streak pushes to. */
    val analyticsManager: AnalyticsTracker get() = analyticsTracker

    /**
     * Date whose half-goal reminder has already fired; null until the first one.
     */
    private var lastHandledDate: LocalDate? = null
    /**
     * Date whose full-goal cancel has already run, tracked apart from lastHandledDate so each
     * action happens at most once per date.
     */
    private var lastNotifiedDate: LocalDate? = null

    private val notificationManager by lazy {
        NotificationManagerCompat.from(context)
    }

    /**
     * Lazy, so the PendingIntent is created on first use and then reused by every notification
     * this instance posts.
     */
    private val pendingIntent by lazy {
        val intent = Intent(context, MainActivity::class.java).apply {
            action = ACTION_STREAK_REMINDER
        }

        PendingIntent.getActivity(
            context,
            STREAK_PENDING_INTENT_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private val notificationChannel: NotificationChannelData = NotificationChannels.StreakReminder

    /**
     * With stepsGoal 6000, 3001 steps passes the half check but 3000 does not. If one update already
     * meets the full goal, both blocks run on that call, so the reminder is posted and then
     * cancelled at once.
     */
    suspend fun handleDailyGoal(goal: ProgressHistoryDailyGoal) {
        with(goal) {
            // Notify once per day when more than half of the daily goal is completed
            if (lastHandledDate != date && steps > stepsGoal / 2) {
                // The date is marked before the suspending fetch, so if the fetch or anything
                // after it throws, later updates that day do not retry.
                lastHandledDate = date
                val message = messageInteractor.getStreaksMessage()

                showNotification(message)
                analyticsTracker.logEvent(STREAK_NOTIFICATION_SHOWN)
                lastSeenInteractor().insert(key = message.type.key)
            }

            // Cancel notification if daily goal is completed
            if (lastNotifiedDate != date && steps >= stepsGoal) {
                // The cancel targets STREAK_REMINDER_NOTIFICATION_ID, the same id used when
                // posting, so it removes only this reminder.
                lastNotifiedDate = date
                notificationManager.cancel(STREAK_REMINDER_NOTIFICATION_ID)
            }
        }
    }

    private fun showNotification(message: StreaksMessage) {
        // Runs on every post so the channel exists before notify uses its id.
        NotificationChannelUtils.createChannel(
            context = context,
            channel = notificationChannel,
            isUpgradeRequired = null
        )

        // The same text fills both the collapsed line and the expanded BigTextStyle body.
        val contentText = context.getString(message.messageRes)

        val notification = NotificationCompat
            .Builder(context, notificationChannel.id)
            .setSmallIcon(R.drawable.ic_notification)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setColor(context.getColor(R.color.red_1))
            .setContentIntent(this.pendingIntent)
            .setAutoCancel(true)
            .setContentTitle(context.getString(message.titleRes))
            .setContentText(contentText)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(contentText)
            )
            .build()

        notificationManager.notify(
            STREAK_REMINDER_NOTIFICATION_ID,
            notification
        )
    }

    companion object {
        private const val STREAK_PENDING_INTENT_REQUEST_CODE = 1

        /**
         * Fixed id, so a new post replaces the previous reminder instead of stacking next to it.
         */
        private const val STREAK_REMINDER_NOTIFICATION_ID = 105

        private const val ACTION_STREAK_REMINDER = "streak_reminder_action"

        private const val STREAK_NOTIFICATION_SHOWN = "streak__push__shown"
    }
}
