/*
 * Previews MyDayItem for steps with no hourly data and zero totals, after loading has finished, at
 * a fixed time of 12:05.
 */
package tech.torravel.walkfit.features.statistics.components.my_day

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentMapOf
import java.time.LocalTime
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsItem

@Preview
@Composable
internal fun MyDayItemEmptyPreview() {
    // Both hour-split maps are empty and both totals are zero, which shows how the item looks
    // before any activity is recorded.
    val item = InsightsItem.MyDay(
        currentTime = LocalTime.parse("12:05:00"),
        todayHourSplits = persistentMapOf(),
        averageHourSplits = persistentMapOf(),
        averageValue = 0f,
        todayValue = 0f,
        units = Units.METRIC,
        goalType = GoalType.Steps,
        initialLoading = false,
    )

    // The callbacks do nothing, so switching the goal type has no effect in this preview.
    MyDayItem(
        data = item,
        onSelectedGoalTypeChange = {},
        onInfoClick = {},
        modifier = Modifier.padding(8.dp),
    )
}
