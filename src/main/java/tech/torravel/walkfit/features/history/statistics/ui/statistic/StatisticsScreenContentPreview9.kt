/*
 * Renders StatisticsScreenContent with hard-coded sample data, so the statistics screen can be
 * viewed without a data source. The period range and goal type live in local Compose state, and
 * their setters are passed as the screen's change callbacks, so picking a period or goal updates
 * that state and recomposes. The summary, dayCycleLastDay and the item list are rebuilt through
 * remember blocks keyed on that state, and every other callback does nothing.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.time.LocalDate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.fitapps_core.data.units.distance.Kilometer
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.fitapps_core.data.units.time.Minutes
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.history.statistics.models.GoalAchieveInfo
import tech.torravel.walkfit.features.history.statistics.models.PeriodSummaryData
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

internal class StatisticsScreenContentPreview9 : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        // Destructuring a MutableState yields its current value and a setter; the setter is later
        // handed to the screen as onPeriodChange, and the preview starts on Week.
        val (periodRange, setPeriodRange) = remember { mutableStateOf(PeriodRange.Week) }
        val (goalType, setGoalType) = remember { mutableStateOf(GoalType.Steps) }
        // Keyed on both the period range and the goal type, so changing either one picks a new
        // summary; for example, Calories with Month gives Calories(155.5, 321.4).
        val periodSummary = remember(periodRange, goalType) {
            when (goalType) {
                GoalType.Steps -> {
                    when (periodRange) {
                        // Day falls through to the Week branch, so both ranges show the same
                        // numbers.
                        PeriodRange.Day,
                        PeriodRange.Week -> PeriodSummaryData.Steps(5000, 7754)
                        PeriodRange.Month -> PeriodSummaryData.Steps(10000, 13345)
                        PeriodRange.Year -> PeriodSummaryData.Steps(18500, 34456)
                    }
                }

                GoalType.Calories -> {
                    when (periodRange) {
                        PeriodRange.Day,
                        PeriodRange.Week -> PeriodSummaryData.Calories(200.1, 221.5)
                        PeriodRange.Month -> PeriodSummaryData.Calories(155.5, 321.4)
                        PeriodRange.Year -> PeriodSummaryData.Calories(342.1, 543.5)
                    }
                }

                // Distance values mix unit types, so the Month case shows a Meter value beside a
                // Kilometer value.
                GoalType.Distance -> {
                    when (periodRange) {
                        PeriodRange.Day,
                        PeriodRange.Week -> PeriodSummaryData.Distance(
                            Kilometer(1),
                            Kilometer(2)
                        )

                        PeriodRange.Month -> PeriodSummaryData.Distance(
                            Meter(943),
                            Kilometer(3)
                        )

                        PeriodRange.Year -> PeriodSummaryData.Distance(
                            Kilometer(6),
                            Kilometer(8)
                        )
                    }
                }

                GoalType.Time -> {
                    when (periodRange) {
                        PeriodRange.Day,
                        PeriodRange.Week -> PeriodSummaryData.Time(
                            Minutes(5L),
                            Minutes(6L),
                        )

                        PeriodRange.Month -> PeriodSummaryData.Time(
                            Minutes(15L),
                            Minutes(32L),
                        )

                        PeriodRange.Year -> PeriodSummaryData.Time(
                            Minutes(35L),
                            Minutes(45L),
                        )
                    }
                }
            }
        }
        // Recomputed only when the period range changes: Day and Week both give 5, Month gives 23
        // and Year gives 132.
        val dayCycleLastDay = remember(periodRange) {
            when (periodRange) {
                PeriodRange.Day,
                PeriodRange.Week -> 5

                PeriodRange.Month -> 23
                PeriodRange.Year -> 132
            }
        }
        // The three items have start dates seven days apart, newest first, and share the same
        // period range, summary and dayCycleLastDay. They differ in GoalAchieveInfo and in the
        // last positional argument, a set of five evenly spaced floats that starts at 0 and steps
        // by 50, 500 or 1000.
        val items = remember(periodRange, goalType) {
            // The first item passes null as GoalAchieveInfo's third argument. The other two pass
            // PerformData with recommend 100 and current 30 or 150, so current sits below
            // recommend in one and above it in the other; both use Steps and IMPERIAL.
            persistentListOf(
                StatisticsPerPeriodItem.create(
                    startDate = LocalDate.of(2022, 5, 22),
                    periodRange = periodRange,
                    goalAchieveInfo = GoalAchieveInfo(3, 7, null),
                    dayCycleLastDay = dayCycleLastDay,
                    summaryData = periodSummary,
                    persistentSetOf(
                        0f, 50f, 100f, 150f, 200f
                    ),
                ),
                StatisticsPerPeriodItem.create(
                    startDate = LocalDate.of(2022, 5, 15),
                    periodRange = periodRange,
                    goalAchieveInfo = GoalAchieveInfo(
                        1, 7, GoalAchieveInfo.PerformData(
                            recommend = 100f,
                            current = 30f,
                            type = GoalType.Steps,
                            units = Units.IMPERIAL
                        )
                    ),
                    dayCycleLastDay = dayCycleLastDay,
                    summaryData = periodSummary,
                    persistentSetOf(
                        0f, 500f, 1000f, 1500f, 2000f
                    ),
                ),
                StatisticsPerPeriodItem.create(
                    startDate = LocalDate.of(2022, 5, 8),
                    periodRange = periodRange,
                    goalAchieveInfo = GoalAchieveInfo(
                        4, 7, GoalAchieveInfo.PerformData(
                            recommend = 100f,
                            current = 150f,
                            type = GoalType.Steps,
                            units = Units.IMPERIAL
                        )
                    ),
                    dayCycleLastDay = dayCycleLastDay,
                    summaryData = periodSummary,
                    persistentSetOf(
                        0f, 1000f, 2000f, 3000f, 4000f
                    ),
                ),
            )
        }
        // An empty list, so the screen receives no extra items.
        val extraItems = persistentListOf<Any>()

        // The remembered scroll state keeps the scroll position across recompositions caused by
        // period or goal changes.
        val scrollState = rememberScrollState()
        // Loading is false and the screen is disabled. Units are METRIC even though the sample
        // PerformData uses IMPERIAL, and uiProvider is null. Modifier and nestedScrollConnection
        // are left out, so the callee's defaults apply.
        StatisticsScreenContent(
            isLoading = false,
            periodRange = periodRange,
            onPeriodChange = setPeriodRange,
            goalType = goalType,
            onGoalTypeChange = setGoalType,
            onDismiss = {},
            onRetry = {},
            onPeriodClick = { _ -> },
            onItemClick = { _ -> },
            onCalendarClick = {},
            items = items,
            units = Units.METRIC,
            extraItems = extraItems,
            uiProvider = null,
            scrollState = scrollState,
            isEnabled = false,
            onBackClick = {},
        )
    }
}
