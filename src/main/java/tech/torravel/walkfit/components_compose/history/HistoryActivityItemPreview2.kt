/*
 * Renders an indoor history item inside AppTheme for the Compose preview pane, in a full system UI
 * frame.
 */
package tech.torravel.walkfit.components_compose.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.AppTheme

/**
 * Unknown-distance variant with the calories unit shown and steps shown, with a larger metric
 * distance of 500.0.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun HistoryActivityItemPreview2() = AppTheme {
    // A concrete distance of 500.0 is still passed while isDistanceUnknown is true, so the preview
    // exercises the case where the flag and the number disagree. The duration is 90 seconds, which
    // is 90000 ms.
    HistoryActivityItem(
        activityId = "test",
        createdAt = LocalDateTime.parse("2022-07-20T15:04"),
        activityName = "Indoor Workout",
        durationMillis = 90.toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
        distanceMeters = 500.0,
        units = Units.METRIC,
        stepCount = 1_200,
        calorieCount = 120,
        historyNavigationData = HistoryNavigationData.NoData,
        shape = RectangleShape,
        isDistanceUnknown = true,
        showCaloriesUnit = true,
        useAlternativeIcon = false,
        showSteps = true,
    )
}
