/*
 * Builds a live seven-day view of streak progress. Each date emitted by the date provider starts
 * queries over a window ending today for four sources: daily step goals, stored streaks,
 * first-achieved streak awards and rest days. Their latest values are merged into a DateRangeInfo
 * snapshot, which is then turned into one StreakDayInfo per day, oldest first.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.streaks.interactors.GetWeeklyProgressInteractor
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
class GetWeeklyProgressInteractorImpl @Inject constructor(
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val getProgressDailyGoalsByPeriodInteractor: GetProgressDailyGoalsByPeriodInteractorImpl,
    private val getFirstAchievedAwardsFlowInteractor: GetFirstAchievedAwardsFlowInteractorImpl,
    private val repository: DailyGoalStreakRepository,
    private val getStreakRestDaysByPeriodInteractor: GetStreakRestDaysByPeriodInteractorImpl,
) : GetWeeklyProgressInteractor {

    @OptIn(ExperimentalCoroutinesApi::class)
    override operator fun invoke(): Flow<List<StreakDayInfo>> {
        // flatMapLatest cancels the previous window's queries when a new date arrives, so only the
        // current window's data is emitted. The window starts seven days before today, but the
        // mapping below reads only the days from six days back through today.
        return currentLocalDateProvider.dateFlow.flatMapLatest { today ->
            val startDate = today.minusDays(7)
            // combine emits nothing until all four flows have emitted at least once; after that,
            // any single source changing recomputes the whole week.
            combine(
                getProgressDailyGoalsByPeriodInteractor(startDate, today),
                repository.observeStreaksBetween(startDate, today),
                getFirstAchievedAwardsFlowInteractor.getFirstAchievedAwardsFlow(
                    startDate = startDate,
                    endDate = today,
                    awardCategory = AwardCategory.STREAKS
                ),
                getStreakRestDaysByPeriodInteractor(
                    startDate = startDate,
                    endDate = today
                )
            ) { dailyGoals, streaks, firstAchievedAwards, streakRestDays ->
                DateRangeInfo(
                    today = today,
                    dailyGoals = dailyGoals,
                    streaks = streaks,
                    firstAchievedAwards = firstAchievedAwards,
                    restDays = streakRestDays
                )
            }
        }.map { dateRangeInfo ->
            // The last seven days up to today, oldest first
            (6L downTo 0L).map { dayIndex ->
                val date = dateRangeInfo.today.minusDays(dayIndex)
                // A day with no stored goal record gets zero progress and no valid history.
                val goal = dateRangeInfo.dailyGoals.find { it.date == date }

                // Progress is steps divided by stepsGoal, capped at 1. For example, 5000 of 8000
                // gives 0.625 and 12000 of 8000 gives 1.0. A zero goal or a missing record gives
                // 0, so there is no division by zero.
                val progress = ((goal?.steps?.takeIf { goal.stepsGoal != 0 }
                    ?.let { it / goal.stepsGoal.toFloat() } ?: 0f)
                    ).coerceAtMost(1f)

                val hasValidHistory = goal != null

                // Takes the first award dated this day and keeps it only if its type is a streak
                // award type. Otherwise the value is null, even if a later award on the same date
                // would match.
                val awardType = (dateRangeInfo.firstAchievedAwards
                    .find { it.firstAchievedAt == date }
                    ?.type as? AwardType.StreakAwardType)

                val isRestDay = dateRangeInfo.restDays.any { it.date == date }
                // A streak's start and end dates both count as part of it, since the range is
                // inclusive.
                val isStreak = dateRangeInfo.streaks.any { date in it.startDate..it.endDate }

                StreakDayInfo(
                    day = date,
                    progress = progress,
                    hasValidHistory = hasValidHistory,
                    isRestDay = isRestDay,
                    awardType = awardType,
                    isStreak = isStreak
                )
            }
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Holds one consistent snapshot of every source for a given today, so the per-day mapping
     * works from values that belong together.
     */
    data class DateRangeInfo(
        val today: LocalDate,
        val dailyGoals: List<ProgressHistoryDailyGoal>,
        val streaks: List<DailyGoalStreak>,
        val firstAchievedAwards: List<Award>,
        val restDays: List<StreakRestDay>
    )
}
