/*
 * Renders a second treadmill history item inside AppTheme for the Compose preview pane, in a full
 * system UI frame.
 */
package tech.torravel.walkfit.components_compose.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tech.torravel.fitapps_compose_core.utils.checkedIntToDouble
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.AppTheme

/**
 * Same data as the treadmill imperial preview, but with the distance unknown, so the two can be
 * compared side by side.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun HistoryActivityItemPreview4() = AppTheme {
    // Only isDistanceUnknown differs from HistoryActivityItemPreview3. All four previews share the
    // activityId "test", the creation time, the 90-second duration and NoData, so any difference
    // between them comes from the flags, the units, the name and the counts.
    HistoryActivityItem(
        activityId = "test",
        createdAt = LocalDateTime.parse("2022-07-20T15:04"),
        activityName = "Treadmill Workout",
        durationMillis = 90.toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
        distanceMeters = 2.checkedIntToDouble("value"),
        units = Units.IMPERIAL,
        stepCount = 1_200,
        calorieCount = 120,
        historyNavigationData = HistoryNavigationData.NoData,
        shape = RectangleShape,
        isDistanceUnknown = true,
        showCaloriesUnit = false,
        useAlternativeIcon = true,
        showSteps = false,
    )
}
