/*
 * Builds the seven days of the past week, oldest first and ending today, as streak day entries.
 * Each time the current date emits, four queries for that date window are started and merged into
 * one DateRangeInfo snapshot. The snapshot is then combined with the remote streaks flag. Each day
 * gets a capped progress ratio, goal and rest-day flags, a first streak award, and its position
 * inside any streak.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import tech.torravel.walkfit.core.extensions.isAfterOrEqual
import tech.torravel.walkfit.core.extensions.isBeforeOrEqual
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.streaks.interactors.GetWeaklyProgressInteractor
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
import tech.torravel.walkfit.remote_config.provider.RemoteConfigsProvider

@Bound
class GetWeaklyProgressInteractorImpl @Inject constructor(
    private val remoteConfigsProvider: RemoteConfigsProvider,
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val progressDailyGoalsByPeriodInteractor: GetProgressDailyGoalsByPeriodInteractorImpl,
    private val firstAchievedAwardsFlowInteractor: GetFirstAchievedAwardsFlowInteractorImpl,
    private val repository: DailyGoalStreakRepository,
    private val streakRestDaysByPeriodInteractor: GetStreakRestDaysByPeriodInteractorImpl,
) : GetWeaklyProgressInteractor {

    override operator fun invoke(): Flow<List<StreakDayInfo>> {
        // flatMapLatest cancels the previous date's queries when the date changes, so data from an
        // old window never mixes into the new one. The fetch window starts seven days back, which
        // is one day earlier than the oldest day shown.
        val dateRangeInfoFlow = currentLocalDateProvider().flatMapLatest { today ->
            val startDate = today.minusDays(7)

            // combine first emits only after all four sources have emitted at least once. After
            // that it emits again whenever any one of them changes.
            combine(
                progressDailyGoalsByPeriodInteractor(
                    startDate = startDate,
                    endDate = today,
                ),
                repository.getStreaksByPeriod(
                    startDate = startDate,
                    endDate = today
                ),
                firstAchievedAwardsFlowInteractor(
                    startDate = startDate,
                    endDate = today,
                    awardCategory = AwardCategory.STREAKS,
                ),
                streakRestDaysByPeriodInteractor(
                    startDate = startDate,
                    endDate = today,
                ),
            ) { dailyGoals, streaks, firstAchievedAwards, restDays ->
                DateRangeInfo(today, dailyGoals, streaks, firstAchievedAwards, restDays)
            }
        }

        // Any change in either the flag or the snapshot rebuilds the whole seven-day list.
        return combine(
            remoteConfigsProvider.getRemoteConfigValue { streaksEnabled },
            dateRangeInfoFlow,
        ) { isStreaksEnabled, info ->
            // The last seven days, oldest first
            val dates = (6L downTo 0L).map { info.today.minusDays(it) }

            // A null day counts as not in a streak. Streak bounds are inclusive, so a day equal to
            // a streak's start date or end date is inside that streak.
            fun isInStreak(day: LocalDate?): Boolean {
                return day != null && info.streaks.any { day.isAfterOrEqual(it.startDate) && day.isBeforeOrEqual(it.endDate) }
            }

            dates.mapIndexed { index, date ->
                val goal = info.dailyGoals.find { it.date == date }
                // prevDate is null for the oldest day and nextDate is null for today. A streak
                // that runs through the oldest day therefore shows there as Start or Single. One
                // that runs through today shows as End or Single.
                val prevDate = dates.getOrNull(index - 1)
                val nextDate = dates.getOrNull(index + 1)

                // Progress is steps divided by target, capped at 1. For example, 4500 steps with a
                // target of 6000 gives 0.75, and 9000 of 6000 gives 1.5, which is capped to 1. A
                // missing goal or a zero target gives 0 and avoids dividing by zero.
                StreakDayInfo(
                    date = date,
                    progress = (goal
                        ?.takeIf { it.target != 0 }
                        ?.run { steps.toFloat() / target }
                        ?: 0f)
                        .coerceAtMost(1f),
                    hasGoal = goal != null,
                    hasRestDay = info.restDays.any { it.date == date },
                    awardType = if (isStreaksEnabled) {
                        // Only the first award dated that day is used. The safe cast yields null
                        // when that award is not a streak award type.
                        info.firstAchievedAwards
                            .firstOrNull { it.date == date }
                            ?.type as? AwardType.StreakAwardType
                    } else {
                        // With streaks disabled, award and streak state are null, but progress and
                        // the goal and rest-day flags are still filled.
                        null
                    },
                    streaksState = if (isStreaksEnabled) {
                        when {
                            !isInStreak(date) -> null

                            // For example, if a streak covers the second to fourth shown days, the
                            // second is Start, the third Middle and the fourth End. A streak day
                            // whose neighbours are both outside any streak is Single.
                            !isInStreak(prevDate) && !isInStreak(nextDate) -> StreakDayInfo.StreaksState.Single
                            !isInStreak(prevDate) && isInStreak(nextDate) -> StreakDayInfo.StreaksState.Start
                            isInStreak(prevDate) && isInStreak(nextDate) -> StreakDayInfo.StreaksState.Middle
                            isInStreak(prevDate) && !isInStreak(nextDate) -> StreakDayInfo.StreaksState.End

                            else -> null
                        }
                    } else {
                        null
                    }
                )
            }
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Holds one snapshot of today's window, so that a single combine emission carries all four
     * query results together.
     */
    private data class DateRangeInfo(
        val today: LocalDate,
        val dailyGoals: List<ProgressHistoryDailyGoal>,
        val streaks: List<DailyGoalStreak>,
        val firstAchievedAwards: List<Award>,
        val restDays: List<StreakRestDay>,
    )
}
