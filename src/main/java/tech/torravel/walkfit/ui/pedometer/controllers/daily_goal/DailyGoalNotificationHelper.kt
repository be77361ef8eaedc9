/*
 * Keeps the daily-goal pedometer notification current with today's step progress, and posts a
 * separate one-off notice when the step goal is reached. The no-argument updateNotification loads
 * today's progress and the user's units, then hands them to the two-argument version. That version
 * fills the text and progress bar inside the helper's builder block, then passes non-null progress
 * to checkIsGoalAchieved. The completion notice is gated by a stored last-shown date, which
 * checkIsGoalAchieved writes and canShowTodayGoalAchievedNotification reads.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.daily_goal

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import tech.torravel.fitapps_core_android.data_store.getValue
import tech.torravel.fitapps_core_android.data_store.setValue
import tech.torravel.fitapps_core_android.utils.ActiveActivityObserver
import tech.torravel.fitapps_notification.utils.DataNotificationBuilder
import tech.torravel.fitapps_notification.utils.NotificationChannelUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.core.property.CaloriesProperty
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.core.property.TimeProperty
import tech.torravel.walkfit.core_android.extensions.property.formatCalories
import tech.torravel.walkfit.core_android.extensions.property.formatDistance
import tech.torravel.walkfit.domain.notifications.NotificationChannels
import tech.torravel.walkfit.domain.notifications.helper.PedometerNotificationHelper
import tech.torravel.walkfit.domain.notifications.helper.PedometerNotificationType
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetProgressDailyGoalInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.LastDateOfShowingGoalAchievedNotificationInteractorImpl
import tech.torravel.walkfit.domain_impl.reminder.interactors.GetGoalAchievedReminderImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsInteractorImpl
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal
import tech.torravel.walkfit.ui.main.MainActivity

class DailyGoalNotificationHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val notificationHelper: PedometerNotificationHelper,
    private val getProgressDailyGoalInteractor: GetProgressDailyGoalInteractorImpl,
    private val getUserUnitsInteractor: GetUserUnitsInteractorImpl,
    private val analyticsTracker: AppAnalyticsTracker,
    private val activeActivityObserver: ActiveActivityObserver,
    private val lastDateOfShowingGoalAchievedNotificationInteractor: LastDateOfShowingGoalAchievedNotificationInteractorImpl,
    private val getGoalAchievedReminder: GetGoalAchievedReminderImpl,
) {

    /** The tracker that MainActivity reports opened goal-achieved pushes to. */
    val analyticsManager: AppAnalyticsTracker get() = analyticsTracker

    suspend fun updateNotification() {
        coroutineScope {
            val dailyGoal = getProgressDailyGoalInteractor.repository.getProgressDailyGoal(LocalDate.now())
            // Falls back to detected default units when the user has none stored, so formatting
            // always has a unit system.
            val userUnits = getUserUnitsInteractor() ?: Units.detectDefault()
            updateNotification(dailyGoal, userUnits)
        }
    }

    suspend fun updateNotification(
        dailyGoal: ProgressHistoryDailyGoal?,
        units: Units,
    ) {
        notificationHelper.sendNotificationAsync(PedometerNotificationType.DAILY_GOAL) {
            // With no progress record the notification still shows a step line with zero steps,
            // but no details, subtext or progress bar.
            val steps = dailyGoal?.steps ?: 0
            var questText = "${StepsProperty.formatSteps(steps)} ${context.getString(R.string.pedometer_notification_steps)}"

            // The bracketed calories, distance and minutes are appended only when a record exists;
            // the "#.#" pattern keeps distance to at most one decimal place.
            if (dailyGoal != null) {
                val distanceValue = DistanceProperty.formatDistance(
                    distance = dailyGoal.distance,
                    units = units,
                    context = context,
                    pattern = "#.#",
                )
                val minutesValue = TimeProperty.formatMinutes(dailyGoal.time.inWholeMinutes)
                questText = "$questText (${CaloriesProperty.formatCalories(context, dailyGoal.calories)}" +
                    ", ${distanceValue}, $minutesValue ${context.getString(R.string.profile_progress_value_minutes)})"
            }

            setContentText(questText)

            if (dailyGoal != null) {
                val goal = dailyGoal.stepsGoal
                val stepsDescription = StepsProperty.formatSteps(goal)
                setSubText(stepsDescription)

                // The bar's maximum is the goal and its position is the step count, drawn as
                // determinate.
                setProgress(goal, steps, false)
            }
        }
        // The goal check runs only after the ongoing notification has been sent, and only for a
        // non-null record.
        dailyGoal ?: return
        checkIsGoalAchieved(dailyGoal)
    }

    private suspend fun checkIsGoalAchieved(dailyGoal: ProgressHistoryDailyGoal) {
        // Float division gives 8000 / 10000 = 0.8 (not achieved) and 10000 / 10000 = 1.0
        // (achieved). A zero goal gives Infinity when steps are positive, which counts as
        // achieved, and NaN at zero steps, which does not.
        val progressPercent = dailyGoal.steps.toFloat() / dailyGoal.stepsGoal.toFloat()
        val isGoalAchieved = progressPercent >= 1F
        if (!isGoalAchieved) {
            return
        }

        // The notice is suppressed while the observer reports at least one active subscriber.
        val isActivityActive = activeActivityObserver.getActivityActiveSubscribersCount() > 0
        if (!isActivityActive && canShowTodayGoalAchievedNotification(dailyGoal.date)) {
            createAndShowGoalCompletedNotification()
        }

        // The date is recorded on every achieved check, even when the notice was suppressed. An
        // achievement seen with an active subscriber therefore also blocks a later notice that
        // same day.
        lastDateOfShowingGoalAchievedNotificationInteractor.repository
            .lastDateOfShowingGoalAchievedNotification
            .setValue(dailyGoal.date)
    }

    // At most once per day, and not when the goal achieved reminder is turned off
    private suspend fun canShowTodayGoalAchievedNotification(date: LocalDate): Boolean {
        val showDate = lastDateOfShowingGoalAchievedNotificationInteractor.repository
            .lastDateOfShowingGoalAchievedNotification
            .getValue()
        // A stored date equal to or after the record's date blocks the notice. For example, stored
        // today with a record for today returns false, while stored yesterday lets the check
        // continue.
        if (showDate != null && !showDate.isBefore(date)) {
            return false
        }
        val reminder = getGoalAchievedReminder()
        // A missing reminder counts as enabled; only an explicitly disabled one blocks the notice.
        if (reminder != null && !reminder.isEnabled) {
            return false
        }
        return true
    }

    private fun createAndShowGoalCompletedNotification() {
        // The custom action lets MainActivity tell a tap on this notice apart from other launches.
        val notificationIntent = Intent(context, MainActivity::class.java).apply {
            action = "goal_achieved_notification_click"
        }

        // Reuses the notification id as the request code. FLAG_UPDATE_CURRENT refreshes any
        // existing matching PendingIntent, and FLAG_IMMUTABLE keeps the intent from being altered
        // by others.
        val pendingIntent = PendingIntent.getActivity(
            context,
            GOAL_ACHIEVED_NOTIFICATION_ID,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        val channel = NotificationChannels.dailyGoalChannel
        // The channel is set up before building so that the notification's channel id refers to
        // it.
        NotificationChannelUtils.createChannel(context, channel, null)

        val notification = DataNotificationBuilder.buildDataNotification(
            context = context,
            channelId = channel.id,
            title = context.getString(R.string.timer_goal_completed_notification_title),
            contentText = context.getString(R.string.timer_goal_completed_notification_message),
            mainPendingIntent = pendingIntent,
            actions = emptyList(),
        )

        // The fixed id means a repeated notice replaces the earlier one instead of stacking.
        notificationHelper.showNotification(GOAL_ACHIEVED_NOTIFICATION_ID, notification)
    }

    private companion object {
        const val GOAL_ACHIEVED_NOTIFICATION_ID = 201
    }
}
