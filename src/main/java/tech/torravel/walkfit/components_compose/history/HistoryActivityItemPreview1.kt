/*
 * Renders one history list item inside AppTheme for the Compose preview pane, in a full system UI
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
 * Item with no map data and a known distance of 1.5 in metric units, steps shown.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun HistoryActivityItemPreview1() = AppTheme {
    // The duration is built from 90 seconds, so inWholeMilliseconds passes 90000 ms. NoData hands
    // the item no location or route, and RectangleShape gives it unrounded corners.
    HistoryActivityItem(
        activityId = "test",
        createdAt = LocalDateTime.parse("2022-07-20T15:04"),
        activityName = "Outdoor Workout",
        durationMillis = 90.toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
        distanceMeters = 1.5,
        units = Units.METRIC,
        stepCount = 1_000,
        calorieCount = 120,
        historyNavigationData = HistoryNavigationData.NoData,
        shape = RectangleShape,
        isDistanceUnknown = false,
        showCaloriesUnit = false,
        useAlternativeIcon = false,
        showSteps = true,
    )
}
