/*
 * Reminder condition that lets a reminder show only when no workout was completed in the current
 * local day. It counts completions from the day's first instant to its last.
 */
package tech.torravel.walkfit.domain.providers.reminders.condition

import java.time.LocalDateTime
import java.time.LocalTime

import tech.torravel.walkfit.domain.reminder.providers.ReminderConditionProvider
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetCompletesAtTimeRangeInteractorImpl

class WorkoutNotCompletedCondition(
    private val getCompletesAtTimeRangeInteractor: GetCompletesAtTimeRangeInteractorImpl,
) : ReminderConditionProvider {
    override suspend fun canShow(): Boolean {
        val nowDateTime = LocalDateTime.now()
        val dayStartTime = nowDateTime.with(LocalTime.MIN)
        val dayEndTime = nowDateTime.with(LocalTime.MAX)

        // Even a single completion today makes this false.
        return getCompletesAtTimeRangeInteractor.getCompletesInTimeRange(
            startDateTime = dayStartTime,
            endDateTime = dayEndTime,
        ) == 0
    }
}
