/*
 * Renders StatisticsGraphPager at design time inside GreyTheme, once for each PeriodRange that
 * PeriodRangePreviewParameterProvider supplies, with three hard-coded statistics items. The
 * selected tab lives in remembered local state, so tab changes made in an interactive preview are
 * fed back into the pager. The page, timeline, save and page-change callbacks do nothing.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import java.time.LocalDate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.history.statistics.models.GoalAchieveInfo
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

@Preview
@Composable
private fun StatisticsGraphPagerPreview(
    @PreviewParameter(PeriodRangePreviewParameterProvider::class)
    range: PeriodRange,
) {
    GreyTheme {
        // Starts on Steps; without remember, every recomposition would reset the tab back to
        // Steps.
        val selectedTab = remember { mutableStateOf<GoalType>(GoalType.Steps) }
        // Remembered so that recompositions reuse the same item instances instead of rebuilding
        // them.
        val items = remember {
            // Start dates step back one week each, newest first, and every item is built for the
            // previewed range. The first item has no perform data. The other two carry Calories
            // data with completed values of 50 and 150 against a goal of 100, so values on both
            // sides of the goal appear. Their y-axis sets grow from 0–200 in steps of 50 to 0–4000
            // in steps of 1000.
            persistentListOf(
                StatisticsPerPeriodItem.create(
                    startDate = LocalDate.of(2022, 5, 22),
                    periodRange = range,
                    goalAchieveInfo = GoalAchieveInfo(
                        lap = 0,
                        goal = 7,
                        data = null,
                    ),
                    yAxisValues = persistentSetOf(
                        0f, 50f, 100f, 150f, 200f
                    ),
                ),
                StatisticsPerPeriodItem.create(
                    startDate = LocalDate.of(2022, 5, 15),
                    periodRange = range,
                    goalAchieveInfo = GoalAchieveInfo(
                        lap = 1,
                        goal = 7,
                        data = GoalAchieveInfo.PerformData(
                            goal = 100f,
                            completed = 50f,
                            goalType = GoalType.Calories,
                            units = Units.IMPERIAL
                        ),
                    ),
                    yAxisValues = persistentSetOf(
                        0f, 500f, 1000f, 1500f, 2000f
                    ),
                ),
                StatisticsPerPeriodItem.create(
                    startDate = LocalDate.of(2022, 5, 8),
                    periodRange = range,
                    goalAchieveInfo = GoalAchieveInfo(
                        lap = 4,
                        goal = 7,
                        data = GoalAchieveInfo.PerformData(
                            goal = 100f,
                            completed = 150f,
                            goalType = GoalType.Calories,
                            units = Units.IMPERIAL
                        ),
                    ),
                    yAxisValues = persistentSetOf(
                        0f, 1000f, 2000f, 3000f, 4000f
                    ),
                )
            )
        }

        // Only onSelectedTabChange writes state back. The other lambdas are empty, so paging or
        // saving in the preview changes nothing.
        StatisticsGraphPager(
            selectedTab = selectedTab.value,
            range = range,
            units = Units.METRIC,
            items = items,
            showCalories = true,
            onSelectedTabChange = { selectedTab.value = it },
            onNextPage = {},
            onPreviousPage = {},
            onItemTimeLineClick = {},
            onSave = {},
            onPageChanged = {}
        )
    }
}
