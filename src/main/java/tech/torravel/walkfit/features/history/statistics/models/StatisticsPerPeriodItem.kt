/*
 * Holds the chart and summary data for one statistics period, with each field exposed as a flow,
 * and builds sample instances through create. create derives the period's start from its end date
 * and range. It then walks from start to end inclusive, one day at a time, or one month at a time
 * for a year, adding a Steps entry with random figures at each step. The finished list and the
 * supplied defaults are each wrapped in a MutableStateFlow, so every flow holds a single fixed
 * value.
 */
package tech.torravel.walkfit.features.history.statistics.models

import androidx.compose.runtime.Immutable
import java.time.LocalDate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

@Immutable
data class StatisticsPerPeriodItem(
    val periodRange: PeriodRange,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val dailyGoals: StateFlow<ImmutableList<StatisticsDailyGoalPeriodItem>>,
    val yAxisValues: StateFlow<ImmutableSet<Float>>,
    val goalAchievedInfo: Flow<GoalAchieveInfo?>,
    val summaryInfo: Flow<PeriodSummaryData?>,
    val workoutsAmount: Flow<Int>,
) {

    companion object {
        fun create(
            endDate: LocalDate,
            periodRange: PeriodRange = PeriodRange.Week,
            goalAchievedInfo: GoalAchieveInfo = GoalAchieveInfo(
                achieved = 3,
                total = 7,
                performDataPerWeek = GoalAchieveInfo.PerformData(
                    percentage = 100f,
                    value = 150f,
                    type = GoalType.Steps,
                    units = Units.IMPERIAL,
                )
            ),
            workoutsAmount: Int = 5,
            summaryInfo: PeriodSummaryData = PeriodSummaryData.Steps(
                average = 5_000,
                total = 7754,
            ),
            yAxisValues: PersistentSet<Float> = persistentSetOf(
                0f,
                1_000f,
                2_000f,
                3_000f,
                4_000f,
            )
        ): StatisticsPerPeriodItem {
            // Day leaves the start equal to the end, which gives a single entry.
            var startDate = endDate
            when (periodRange) {
                // Subtracting a week and adding a day keeps the range inclusive, giving seven
                // dates that end at endDate.
                PeriodRange.Week -> startDate = endDate.minusWeeks(1).plusDays(1)
                PeriodRange.Month -> startDate = endDate.minusMonths(1).plusDays(1)
                // Year starts on the first of the month eleven months back, so an end date in the
                // middle of a month yields twelve monthly entries ending with that month.
                PeriodRange.Year -> startDate = endDate.minusYears(1).plusMonths(1).withDayOfMonth(1)
                PeriodRange.Day -> {}
            }

            val dailyGoals = persistentListOf<StatisticsDailyGoalPeriodItem>().builder()

            var item = startDate
            // The isEqual check makes endDate itself part of the walk.
            while (item.isBefore(endDate) || item.isEqual(endDate)) {
                dailyGoals.add(
                    StatisticsDailyGoalPeriodItem.Steps(
                        date = item,
                        steps = (0..((yAxisValues.toList()[3].toFloat() + yAxisValues.toList()[4].toFloat()) / 2).toInt()).random(),
                        stepsGoal = (yAxisValues.toList()[1].toInt()..yAxisValues.toList()[3].toInt()).random()
                    )
                )

                when (periodRange) {
                    PeriodRange.Week, PeriodRange.Month, PeriodRange.Day -> {
                        item = item.plusDays(1)
                    }

                    PeriodRange.Year -> {
                        item = item.plusMonths(1)
                    }
                }
            }

            return StatisticsPerPeriodItem(
                periodRange = periodRange,
                startDate = startDate,
                endDate = endDate,
                dailyGoals = MutableStateFlow(dailyGoals.build()),
                goalAchievedInfo = MutableStateFlow(goalAchievedInfo),
                workoutsAmount = MutableStateFlow(workoutsAmount),
                summaryInfo = MutableStateFlow(summaryInfo),
                yAxisValues = MutableStateFlow(yAxisValues),
            )
        }
    }
}
