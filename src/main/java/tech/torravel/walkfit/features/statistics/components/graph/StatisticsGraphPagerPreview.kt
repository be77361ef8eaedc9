/*
 * Shows StatisticsGraphPager in the design preview with three sample weekly items, where only the
 * goal type selector changes anything.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.GoalAchieveInfo
import tech.torravel.walkfit.features.statistics.models.StatisticsPerPeriodItem
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange
import java.time.LocalDate

@Preview(showBackground = true)
@Composable
fun StatisticsGraphPagerPreview() {
    // Local state makes the goal type selector work in the interactive preview; every other
    // callback does nothing.
    var selectedGoalType by remember { mutableStateOf(GoalType.Steps) }
    // The list is remembered so its identity stays stable, because the pager recomputes
    // periodRange and the selected item whenever items changes. The dates step back one week each,
    // newest first, so page 0 is the latest week. The y-axis scales differ, so the axis labels
    // change with the page. The first sample has no perform data.
    val items = remember {
        persistentListOf(
            StatisticsPerPeriodItem.createSample(
                date = LocalDate.of(2022, 5, 22),
                info = GoalAchieveInfo(0, 7, null),
                yAxisValues = persistentSetOf(0f, 50f, 100f, 150f, 200f),
            ),
            StatisticsPerPeriodItem.createSample(
                date = LocalDate.of(2022, 5, 15),
                info = GoalAchieveInfo(
                    1,
                    7,
                    GoalAchieveInfo.PerformData(100f, 50f, GoalType.Calories, Units.IMPERIAL)
                ),
                yAxisValues = persistentSetOf(0f, 500f, 1000f, 1500f, 2000f),
            ),
            StatisticsPerPeriodItem.createSample(
                date = LocalDate.of(2022, 5, 8),
                info = GoalAchieveInfo(
                    4,
                    7,
                    GoalAchieveInfo.PerformData(100f, 150f, GoalType.Calories, Units.IMPERIAL)
                ),
                yAxisValues = persistentSetOf(0f, 1000f, 2000f, 3000f, 4000f),
            )
        )
    }

    // navigationPagerState and nestedScrollConnection keep their defaults, so the card builds its
    // own navigation pager state and scroll connection.
    StatisticsGraphPager(
        selectedGoalType = selectedGoalType,
        // The samples are weeks.
        selectedPeriod = PeriodRange.Week,
        units = Units.METRIC,
        items = items,
        onSelectedGoalTypeChange = { selectedGoalType = it },
        onShowTooltipClick = {},
        onGoalAchievedClick = {},
        onPagerNavigationClick = {},
        onPagerSwipe = {},
        onSelectedPeriodChange = {},
    )
}
