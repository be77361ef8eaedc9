/*
 * Rebuilds the daily goal streak when a day's steps first reach the nearest plan's step goal, then
 * runs follow-up effects. Streak and goal data come from the repositories, then rest-day removal,
 * sync, award, duration tracking and widget refresh run in a fixed order. The Boolean result tells
 * whether any of this happened.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.Duration
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.UpdateDailyGoalStreakIfNeedInteractor
import tech.torravel.walkfit.domain_impl.awards.interactors.AddStreakAwardIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetNearestPlanStepsGoalInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.repository.DailyGoalStreakRepository
import tech.torravel.walkfit.domain_impl.streaks.repository.StreakRestDayRepository
import tech.torravel.walkfit.domain_impl.widgets.interactors.streak.EnqueueRefreshStreakWidgetInteractorImpl

@Bound
class UpdateDailyGoalStreakIfNeedInteractorImpl @Inject constructor(
    private val dailyGoalStreakRepository: DailyGoalStreakRepository,
    private val getNearestPlanStepsGoalInteractor: GetNearestPlanStepsGoalInteractorImpl,
    private val trackStreakDurationInteractor: TrackStreakDurationInteractorImpl,
    private val addStreakAwardIfNeedInteractor: AddStreakAwardIfNeedInteractorImpl,
    private val enqueueSendNotSyncedDailyGoalStreaks: EnqueueSendNotSyncedDailyGoalStreaksImpl,
    private val enqueueRefreshStreakWidgetInteractor: EnqueueRefreshStreakWidgetInteractorImpl,
    private val streakRestDayRepository: StreakRestDayRepository,
) : UpdateDailyGoalStreakIfNeedInteractor {
    /**
     * Returns false with no side effects when no plan goal exists for the date or the goal is not
     * met. Example with a goal of 8000: steps 8500 and prevSteps 7000 update even an existing
     * streak, while prevSteps 9000 with a stored streak returns false.
     */
    override suspend operator fun invoke(
        date: LocalDate,
        steps: Int,
        prevSteps: Int,
    ): Boolean {
        val stepsGoal = getNearestPlanStepsGoalInteractor.repository.getNearestPlanGoals(date)?.steps ?: return false
        val dailyStreak = dailyGoalStreakRepository.getStreakForDate(date)
        val missedStreakGoal = prevSteps < stepsGoal
        // An existing streak for the day is only updated if the goal was not reached before
        if (steps >= stepsGoal && (dailyStreak == null || missedStreakGoal)) {
            // The span starts at the previous day's streak start, which joins a consecutive run,
            // and ends at the current day's stored streak end. With neither stored, both ends are
            // the given date.
            val prevDayStreak = dailyGoalStreakRepository.getStreakForDate(date.minusDays(1))
            val start = prevDayStreak?.startDate ?: date
            val end = dailyStreak?.endDate ?: date
            dailyGoalStreakRepository.refreshStreaksBetween(start, end)
            // Reaching the goal clears any rest day on that date before the streaks are queued for
            // sync with no delay.
            streakRestDayRepository.removeRestDay(date)
            enqueueSendNotSyncedDailyGoalStreaks.enqueue(Duration.ZERO)
            // The award check uses the span start and the previous day's streak. It is marked as
            // checked only when an existing streak for the day moves from a missed goal to a met
            // one.
            addStreakAwardIfNeedInteractor.addStreakAwardIfNeed(
                date = start,
                previousStreak = prevDayStreak,
                isStreakChecked = missedStreakGoal && dailyStreak != null,
            )
            trackStreakDurationInteractor.trackStreakDuration()
            enqueueRefreshStreakWidgetInteractor.enqueue()
            return true
        } else {
            return false
        }
    }
}
