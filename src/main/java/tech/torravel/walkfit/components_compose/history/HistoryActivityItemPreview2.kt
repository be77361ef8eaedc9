package tech.torravel.walkfit.components_compose.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tech.torravel.walkfit.common.models.tools.Units

/**
 * Enabled and selected variant of the collapsed, shared item, with a larger metric distance of
 * 500.0.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun HistoryActivityItemPreview2() = AppTheme {
    HistoryActivityItem(
        activityId = "test",
        createdAt = LocalDateTime.parse("2022-07-20T15:04"),
        activityName = "Indoor Workout",
        duration = 90.toDuration(DurationUnit.SECONDS),
        distance = 500.0,
        units = Units.METRIC,
        steps = 1_200,
        heartRate = 120,
        historyNavigationData = HistoryNavigationData.NoData,
        shape = RectangleShape,
        isEnabled = true,
        isSelected = true,
        isExpanded = false,
        isShared = true,
    )
}
