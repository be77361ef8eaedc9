/*
 * Shows one daily goal metric by passing its fields to MetricProgressItem, with a progress-bar
 * image built from the same progress value.
 */
package tech.torravel.walkfit.features.widgets.ui.daily_goals

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider

@Composable
fun DailyGoalItemComposable(
    progress: Double,
    title: String,
    value: String,
    goal: String,
    unit: String,
    spacing: Dp,
    modifier: GlanceModifier,
) {
    // The Double progress is passed as-is for display and converted to Float only for
    // progressBarBuilderV2, so the bar and the item are built from the same value.
    MetricProgressItem(
        progress = progress,
        imageProvider = ImageProvider(progressBarBuilderV2(progress.toFloat())),
        title = title,
        value = value,
        goal = goal,
        unit = unit,
        spacing = spacing,
        modifier = modifier
    )
}
