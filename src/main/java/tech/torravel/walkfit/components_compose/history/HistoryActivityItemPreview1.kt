package tech.torravel.walkfit.components_compose.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tech.torravel.walkfit.common.models.tools.Units

/**
 * Disabled, unselected, collapsed and shared item with no map data, showing distance 1.5 in metric
 * units.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun HistoryActivityItemPreview1() = AppTheme {
    HistoryActivityItem(
        activityId = "test",
        createdAt = LocalDateTime.parse("2022-07-20T15:04"),
        activityName = "Outdoor Workout",
        duration = 90.toDuration(DurationUnit.SECONDS),
        distance = 1.5,
        units = Units.METRIC,
        steps = 1_000,
        heartRate = 120,
        historyNavigationData = HistoryNavigationData.NoData,
        shape = RectangleShape,
        isEnabled = false,
        isSelected = false,
        isExpanded = false,
        isShared = true,
    )
}
