/*
 * Schedules a workout reminder for Wednesday or Friday in a 17:00–18:00 window, on top of
 * BasePeriodicNotificationStrategy. getTriggerTime picks the date, and canShowNotification adds
 * two checks to the base one. Both checks query interactors at check time, so they reflect state
 * just before display rather than at scheduling.
 */
package tech.torravel.walkfit.notifications.strategy

import javax.inject.Inject
import android.content.Context
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import tech.torravel.fitapps_notification.data.NotificationChannelData
import tech.torravel.walkfit.R
import tech.torravel.walkfit.domain.notifications.NotificationChannels
import tech.torravel.walkfit.domain.notifications.NotificationId
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetCompletesAtTimeRangeInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.IsTodayDailyGoalAchievedInteractorImpl
import tech.torravel.walkfit.notifications.strategy.base.BasePeriodicNotificationStrategy
import tech.torravel.walkfit.notifications.strategy.base.NotificationStrategyController

class StartWorkoutScheduleStrategy @Inject constructor(
    private val getCompletesAtTimeRangeInteractor: GetCompletesAtTimeRangeInteractorImpl,
    private val isTodayDailyGoalAchievedInteractor: IsTodayDailyGoalAchievedInteractorImpl,
    controller: NotificationStrategyController,
) : BasePeriodicNotificationStrategy(controller) {

    override val tag: String = "start_workout"
    override val periodicNotificationId: NotificationId = NotificationId.START_WORKOUT
    override val channelData: NotificationChannelData = NotificationChannels.workoutChannel
    override val startTime: LocalTime = LocalTime.of(17, 0)
    override val endTime: LocalTime = LocalTime.of(18, 0)

    /**
     * All three conditions must hold, and && stops at the first false one, so the interactors are
     * not queried when the base check fails: no workout completed today, and today's daily goal
     * not yet achieved.
     */
    override suspend fun canShowNotification(): Boolean {
        return super.canShowNotification() &&
            isWorkoutNotCompletedToday() &&
            isDailyGoalIsNotAchievedYet()
    }

    override val shouldReschedule: Boolean get() {
        return false
    }

    // Next Wednesday or Friday at the start time, whichever comes first.
    override suspend fun getTriggerTime(): LocalDate {
        val now = LocalDateTime.now()
        // with(DayOfWeek) stays inside the current Monday-to-Sunday week, so this can land in the
        // past. On Thursday at noon, Wednesday 17:00 has passed, so this week's Friday is used. On
        // Saturday both have passed, so next week's Wednesday is used. On Wednesday before 17:00,
        // today's date is returned.
        var triggerTime: LocalDateTime =
            LocalDateTime.now().with(startTime).with(DayOfWeek.WEDNESDAY)

        if (triggerTime.isBefore(now)) {
            triggerTime = triggerTime.with(DayOfWeek.FRIDAY)
            if (triggerTime.isBefore(now)) {
                triggerTime = triggerTime.plusWeeks(1).with(DayOfWeek.WEDNESDAY)
            }
        }
        // Only the date is returned, and the 17:00 time used in the comparisons above is dropped.
        return triggerTime.toLocalDate()
    }

    override suspend fun createNotification(context: Context): String {
        return context.getString(R.string.start_workout_schedule_notification)
    }

    override suspend fun prepare(context: Context): String {
        return context.getString(R.string.push_title_workout_not_started)
    }

    private suspend fun isWorkoutNotCompletedToday(): Boolean {
        val now = LocalDateTime.now()
        // Spans 00:00 to LocalTime.MAX (23:59:59.999999999) of the current day, so any completion
        // today falls inside.
        val startOfDay =
            now.with(LocalTime.MIN)
        val endOfDay =
            now.with(LocalTime.MAX)
        val completesNumAtToday =
            getCompletesAtTimeRangeInteractor.getCompletesInTimeRange(startOfDay, endOfDay)
        return completesNumAtToday == 0
    }

    private suspend fun isDailyGoalIsNotAchievedYet(): Boolean {
        return !isTodayDailyGoalAchievedInteractor.isAchievedToday()
    }
}
