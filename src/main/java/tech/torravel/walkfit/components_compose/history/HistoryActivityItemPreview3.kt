package tech.torravel.walkfit.components_compose.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tech.torravel.fitapps_compose_core.utils.checkedIntToDouble
import tech.torravel.walkfit.common.models.tools.Units

/**
 * Expanded and disabled, not shared, in imperial units; the distance is built by
 * checkedIntToDouble from the integer 2.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun HistoryActivityItemPreview3() = AppTheme {
    HistoryActivityItem(
        activityId = "test",
        createdAt = LocalDateTime.parse("2022-07-20T15:04"),
        activityName = "Treadmill Workout",
        duration = 90.toDuration(DurationUnit.SECONDS),
        distance = 2.checkedIntToDouble("value"),
        units = Units.IMPERIAL,
        steps = 1_200,
        heartRate = 120,
        historyNavigationData = HistoryNavigationData.NoData,
        shape = RectangleShape,
        isEnabled = false,
        isSelected = false,
        isExpanded = true,
        isShared = false,
    )
}
