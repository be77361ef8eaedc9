/*
 * Builds one calendar month of per-day streak info by combining four monthly flows: goal progress,
 * streaks, first-achieved streak awards and rest days. Every day from the 1st to the last of the
 * month gets an entry, whether or not it has any data.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import tech.torravel.walkfit.core.extensions.isOnOrBefore
import tech.torravel.walkfit.domain.streaks.interactors.GetMonthlyProgressInteractor
import tech.torravel.walkfit.domain.streaks.models.StreakDayInfo
import tech.torravel.walkfit.domain_impl.awards.interactors.GetFirstAchievedAwardsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetProgressDailyGoalsByPeriodInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.repository.DailyGoalStreakRepository
import tech.torravel.walkfit.models.awards.Award
import tech.torravel.walkfit.models.awards.AwardCategory
import tech.torravel.walkfit.models.awards.AwardType
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal
import tech.torravel.walkfit.models.streaks.DailyGoalStreak
import tech.torravel.walkfit.models.streaks.StreakRestDay

@Bound
class GetMonthlyProgressInteractorImpl @Inject constructor(
    private val getProgressDailyGoalsByPeriodInteractor: GetProgressDailyGoalsByPeriodInteractorImpl,
    private val getFirstAchievedAwardsFlowInteractor: GetFirstAchievedAwardsFlowInteractorImpl,
    private val repository: DailyGoalStreakRepository,
    private val getStreakRestDaysByPeriodInteractor: GetStreakRestDaysByPeriodInteractorImpl
) : GetMonthlyProgressInteractor {
    override fun monthlyProgressFlow(monthDate: LocalDate): Flow<List<StreakDayInfo>> {
        // Any day in the month gives the same range. A date on the 17th of a 30-day month gives
        // monthStart on the 1st and monthEnd on the 30th.
        val monthStart = monthDate.withDayOfMonth(1)
        val monthEnd = monthStart.plusMonths(1).minusDays(1)
        val flowGoalsProgress = getProgressDailyGoalsByPeriodInteractor(monthStart, monthEnd)
        val flowStreak = repository.observeStreaksBetween(startDate = monthStart, endDate = monthEnd)
        val flowAwards = getFirstAchievedAwardsFlowInteractor.getFirstAchievedAwardsFlow(
            startDate = monthStart,
            endDate = monthEnd,
            awardCategory = AwardCategory.STREAKS
        )
        val flowStreakRestDays = getStreakRestDaysByPeriodInteractor.invoke(monthStart, monthEnd)

        // combine emits nothing until all four flows have emitted at least once. After that, it
        // rebuilds the whole month whenever any of them emits.
        return combine(
            flowGoalsProgress,
            flowStreak,
            flowAwards,
            flowStreakRestDays
        ) { goalsProgress: List<ProgressHistoryDailyGoal>,
            streak: List<DailyGoalStreak>,
            awards: List<Award>,
            streakRestDays: List<StreakRestDay> ->

            val days = mutableListOf<LocalDate>()
            var currentDate = monthStart
            // The loop is inclusive of monthEnd, so it produces exactly one entry per calendar
            // day.
            while (currentDate.isOnOrBefore(monthEnd)) {
                days.add(currentDate)
                currentDate = currentDate.plusDays(1)
            }
            return@combine days.map { date ->
                val progress = goalsProgress.firstOrNull { it.date == date }
                // hasValidHistory is true whenever a row exists, even if its goal is zero.
                val hasValidHistory = progress != null
                val progressValue = when {
                    // A zero goal maps to 0f, which avoids a division that would give Infinity or
                    // NaN.
                    progress == null || progress.stepsGoal == 0 -> 0f
                    else -> (progress.steps.toFloat() / progress.stepsGoal).coerceAtMost(1f)
                }
                val award = awards.firstOrNull { it.firstAchievedAt == date }
                // An award achieved on this date whose type is not a streak award gives a null
                // awardType.
                val streakType = award?.type as? AwardType.StreakAwardType
                val streakRestDay = streakRestDays.any { it.date == date }
                // Both ends of the streak range are inclusive.
                val isNewStreak = streak.any { it.startDate <= date && date <= it.endDate }
                return@map StreakDayInfo(date, progressValue, hasValidHistory, streakRestDay,  awardType = streakType, isStreak = isNewStreak)
            }
        }.flowOn(Dispatchers.Default)
    }

}
