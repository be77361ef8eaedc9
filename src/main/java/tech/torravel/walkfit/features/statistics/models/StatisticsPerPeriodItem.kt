/*
 * Holds one statistics period for the UI: its range, inclusive date bounds, and flows for daily
 * goals, chart axis values, goal achievement, summary and workout count. The companion builds a
 * sample instance. That sample has a fixed summary and random per-entry step values, each wrapped
 * in a MutableStateFlow so callers can collect it like live data.
 */
package tech.torravel.walkfit.features.statistics.models

import androidx.compose.runtime.Immutable
import java.time.LocalDate
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

@Immutable
data class StatisticsPerPeriodItem(
    val periodRange: PeriodRange,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val dailyGoals: StateFlow<List<StatisticsDailyGoalPeriodItem>?>,
    val yAxisValues: StateFlow<PersistentSet<Float>?>,
    val goalAchievedInfo: Flow<GoalAchieveInfo?>,
    val summaryInfo: Flow<PeriodSummaryData?>,
    val workoutsAmount: Flow<Int>,
) {
    companion object {
        fun createSample(
            date: LocalDate,
            range: PeriodRange = PeriodRange.Week,
            info: GoalAchieveInfo = GoalAchieveInfo(
                achievedDays = 3,
                totalDays = 7,
                performData = GoalAchieveInfo.PerformData(
                    previous = 100f,
                    current = 150f,
                    goalType = GoalType.Steps,
                    units = Units.IMPERIAL,
                ),
            ),
            yAxisValues: PersistentSet<Float> = persistentSetOf(0f, 1_000f, 2_000f, 3_000f, 4_000f),
        ): StatisticsPerPeriodItem {
            val summaryData = PeriodSummaryData.Steps(5_000, 7_754)

            // Each start gives an inclusive span ending at date. Week yields seven days, and Month
            // starts the day after the same day a month earlier. Year starts on the first of the
            // month eleven months back, giving twelve monthly entries.
            val startDate = when (range) {
                PeriodRange.Day -> date
                PeriodRange.Week -> date.minusWeeks(1).plusDays(1)
                PeriodRange.Month -> date.minusMonths(1).plusDays(1)
                PeriodRange.Year -> date.minusYears(1).plusMonths(1).withDayOfMonth(1)
            }

            val dailyGoalsBuilder = persistentListOf<StatisticsDailyGoalPeriodItem>().builder()
            var currDate = startDate
            // The loop includes date itself. For Year the last entry is the first of date's month,
            // which never passes date.
            while (currDate.isBefore(date) || currDate.isEqual(date)) {
                dailyGoalsBuilder.add(
                    StatisticsDailyGoalPeriodItem.Steps(
                        date = currDate,
                        stepsGoal = (0..((yAxisValues.toList()[3] + yAxisValues.toList()[4]) / 2).toInt()).random(),
                        steps = (yAxisValues.toList()[1].toInt()..yAxisValues.toList()[3].toInt()).random()
                    )
                )

                // Year ranges step by month so each entry stands for a month; every other range
                // steps by day.
                currDate = when (range) {
                    PeriodRange.Year -> currDate.plusMonths(1)
                    else -> currDate.plusDays(1)
                }
            }

            val dailyGoals = MutableStateFlow(dailyGoalsBuilder.build())
            return StatisticsPerPeriodItem(
                periodRange = range,
                startDate = startDate,
                endDate = date,
                dailyGoals = dailyGoals,
                yAxisValues = MutableStateFlow(yAxisValues),
                goalAchievedInfo = MutableStateFlow(info),
                summaryInfo = MutableStateFlow(summaryData),
                workoutsAmount = MutableStateFlow(5),
            )
        }
    }
}
