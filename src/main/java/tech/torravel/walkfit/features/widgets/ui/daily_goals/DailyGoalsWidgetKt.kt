/*
 * Renders the daily-goals home-screen widget with Glance, choosing a layout from the size Glance
 * reports for the current render. With no data it shows a placeholder. When the widget is at least
 * the large width it shows the steps gauge plus calories, distance and time bars. Otherwise it
 * shows a compact steps-only column. Both data layouts share StepProgressItem for the circular
 * step gauge, while AllDailyGoals works out one bar width and hands each metric to
 * MetricProgressItem. Every progress value is a raw current-to-goal ratio that is not clamped
 * here, so it can exceed 1.
 */
package tech.torravel.walkfit.features.widgets.ui.daily_goals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.core.property.TimeProperty
import tech.torravel.walkfit.core_android.extensions.property.unitsRes
import tech.torravel.walkfit.domain.widgets.models.DailyGoalsWidgetData
import tech.torravel.walkfit.features.widgets.ui.components.EmptyItem
import tech.torravel.walkfit.features.widgets.ui.components.GlanceText
import tech.torravel.walkfit.features.widgets.ui.components.LineProgress
import tech.torravel.walkfit.features.widgets.ui.components.drawArcProgress
import tech.torravel.walkfit.features.widgets.utils.WidgetConstant

/**
 * Entry point for the widget body: the outer Row always has the large height, background and
 * rounded corners, and the whole surface fires the given action on tap, whichever branch renders
 * inside.
 */
@Composable
internal fun DailyGoalsContent(
    widgetData: DailyGoalsWidgetData?,
    action: Action,
    modifier: GlanceModifier = GlanceModifier,
) {
    Row(
        modifier = modifier
            .height(WidgetConstant.largeSize.height)
            .background(ImageProvider(R.drawable.widget_time_background))
            .cornerRadius(22.dp)
            .clickable(action),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Read inside the Row so each branch sees the size Glance is currently laying out for,
        // which can differ between responsive size buckets.
        val widgetSize = LocalSize.current

        // Branches are checked in order, so null data wins over any size check.
        when {
            // The placeholder width is the widget width less 32dp, so a 180dp-wide widget passes
            // 148dp.
            widgetData == null -> EmptyItem(
                modifier = GlanceModifier.fillMaxSize(),
                cellWidth = widgetSize.width - 32.dp,
            )

            // Any width equal to or above the large width picks the full layout, and narrower
            // widths fall to the compact column below.
            widgetSize.width >= WidgetConstant.largeSize.width -> {
                // The width is passed as a bare dp number, so AllDailyGoals can do float
                // arithmetic on it for the bar sizes.
                AllDailyGoals(
                    data = widgetData,
                    width = widgetSize.width.value,
                    modifier = GlanceModifier.fillMaxSize(),
                )
            }

            else -> {
                // The compact column is pinned to the square width and centred by the Row, even if
                // the widget is somewhat wider.
                StepDailyGoals(
                    data = widgetData,
                    modifier = GlanceModifier
                        .width(WidgetConstant.squareSize.width)
                        .fillMaxHeight()
                )
            }
        }
    }
}

/**
 * Compact layout: the step gauge, the formatted step count in large type, then the steps label
 * underneath.
 */
@Composable
private fun StepDailyGoals(
    data: DailyGoalsWidgetData,
    modifier: GlanceModifier,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Float division, so 4,500 steps against a 6,000 goal gives 0.75. A goal of 0 yields
        // Infinity, or NaN when steps are also 0, instead of throwing.
        val progress = remember(data.steps, data.stepsGoal) {
            data.steps.toFloat() / data.stepsGoal
        }
        StepProgressItem(progress = progress)

        // Formatting is cached per step count, so it reruns only when the steps change.
        val formattedSteps = remember(data.steps) { StepsProperty.formatSteps(data.steps) }
        GlanceText(
            text = formattedSteps,
            style = TextStyle(
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold,
                color = ColorProvider(Color.White),
            ),
            modifier = GlanceModifier.padding(top = 6.dp)
        )
        GlanceText(
            text = context.getString(R.string.widget_steps),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = ColorProvider(Color.White),
            )
        )
    }
}

/**
 * Full layout: a top row with the step gauge beside the label and count, then one row of three
 * metric items that share a single computed bar width.
 */
@Composable
private fun AllDailyGoals(
    data: DailyGoalsWidgetData,
    width: Float,
    modifier: GlanceModifier,
) {
    val context = LocalContext.current
    // These numbers must track the paddings below. The 16 matches the 16dp side padding of the
    // Column, and lineWidth × 10 = 30 matches the 5dp start and end padding of each of the three
    // items. With width 350 each bar is (350 − 32 − 30) / 3 = 96.
    val contentPadding = 16f
    val lineWidth = 3f
    // Width of each of the three metric progress bars
    val progressWidth = (width - contentPadding * 2 - lineWidth * 10) / 3

    Column(
        modifier = modifier.padding(vertical = 16.dp).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(GlanceModifier.fillMaxWidth()) {
            // Same step ratio as the compact layout, with the same zero-goal behaviour.
            val progress = remember(data.steps, data.stepsGoal) {
                data.steps.toFloat() / data.stepsGoal
            }
            StepProgressItem(progress)

            Column(
                modifier = GlanceModifier.padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                GlanceText(
                    text = context.getString(R.string.widget_steps),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        color = ColorProvider(Color.White),
                    )
                )
                val formattedSteps = remember(data.steps) { StepsProperty.formatSteps(data.steps) }
                GlanceText(
                    text = formattedSteps,
                    style = TextStyle(
                        fontSize = 40.sp,
                        fontWeight = FontWeight.Bold,
                        color = ColorProvider(Color.White),
                    )
                )
            }
        }
        Row(
            modifier = GlanceModifier.padding(top = 20.dp).fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Calories are divided as doubles, so 320 of 500 gives 0.64.
            MetricProgressItem(
                progress = remember(data.calories, data.caloriesGoal) {
                    data.calories.toDouble() / data.caloriesGoal
                },
                title = context.getString(R.string.metric_calories),
                metric = remember(data.calories) { data.calories.toString() },
                metricGoal = remember(data.caloriesGoal) { data.caloriesGoal.toString() },
                unit = context.getString(R.string.widget_cal),
                progressWidth = progressWidth,
                modifier = GlanceModifier.padding(horizontal = 5.dp),
            )
            MetricProgressItem(
                progress = remember(data.distanceMeters, data.distanceGoalMeters) {
                    // Distance progress uses meters on both sides, so the units setting does not
                    // change the ratio.
                    data.distanceMeters.toDouble() / data.distanceGoalMeters
                },
                title = context.getString(R.string.metric_distance),
                metric = remember(data.distanceMeters, data.units) {
                    // The current distance and the goal go through the same formatter with the
                    // same arguments, so both texts follow the user's units.
                    DistanceProperty.formatDistance(
                        Meter(data.distanceMeters.toDouble()), data.units, "#", true
                    )
                },
                metricGoal = remember(data.distanceGoalMeters, data.units) {
                    DistanceProperty.formatDistance(
                        Meter(data.distanceGoalMeters.toDouble()), data.units, "#", true
                    )
                },
                unit = context.getString(
                    Meter(data.distanceGoalMeters.toDouble()).unitsRes(data.units, true)
                ),
                progressWidth = progressWidth,
                modifier = GlanceModifier.padding(horizontal = 5.dp),
            )
            MetricProgressItem(
                progress = remember(data.time, data.timeGoal) {
                    // Compared in milliseconds, so 30 of 45 minutes gives about 0.667. A
                    // zero-length goal gives Infinity or NaN.
                    data.time.inWholeMilliseconds.toDouble() / data.timeGoal.inWholeMilliseconds
                },
                title = context.getString(R.string.metric_time),
                metric = remember(data.time) {
                    // inWholeMinutes truncates, so 90 seconds shows as 1 minute.
                    TimeProperty.formatMinutes(data.time.inWholeMinutes)
                },
                metricGoal = remember(data.timeGoal) {
                    TimeProperty.formatMinutes(data.timeGoal.inWholeMinutes)
                },
                unit = context.getString(R.string.widget_min),
                progressWidth = progressWidth,
                modifier = GlanceModifier.padding(horizontal = 5.dp),
            )
        }
    }
}

/**
 * One metric cell: the title, a thin bar of the given width, and a "value / goal unit" line.
 */
@Composable
private fun MetricProgressItem(
    progress: Double,
    title: String,
    metric: String,
    metricGoal: String,
    unit: String,
    progressWidth: Float,
    modifier: GlanceModifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        GlanceText(
            text = title,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = ColorProvider(Color.White),
            ),
        )
        // Progress is narrowed to Float here, and the same number sets both the drawn bar size and
        // its dp width.
        LineProgress(
            value = progress.toFloat(),
            size = progressWidth,
            height = 4f,
            modifier = GlanceModifier
                .padding(vertical = 2.dp)
                .width(progressWidth.dp),
        )
        // Metric "320", goal "500" and a unit string U give "320 / 500 U". The string is rebuilt
        // only when one of the three inputs changes.
        val metricGoalText = remember(metric, metricGoal, unit) {
            "$metric / $metricGoal $unit"
        }
        GlanceText(
            text = metricGoalText,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                color = ColorProvider(Color.White),
            ),
        )
    }
}

/**
 * Circular step gauge with a white footprint icon centred over the arc, shared by both data
 * layouts.
 */
@Composable
internal fun StepProgressItem(
    progress: Float,
    modifier: GlanceModifier = GlanceModifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        val progressSize = 73f
        val progressLineWidth = 63f
        val circleBgRadius = 8f
        val bgPrimaryColor = Color.White
        // Once steps pass the goal (progress above 1), the background track turns to 0.6 alpha
        // instead of 0.2, so exceeding the goal looks different.
        val bgSecondaryColor = if (progress > 1f) {
            Color.White.copy(alpha = 0.6f)
        } else {
            Color.White.copy(alpha = 0.2f)
        }

        // The fixed sizes above are passed straight through to the arc drawing, together with the
        // primary colour and the track colour chosen above.
        drawArcProgress(
            value = progress,
            size = progressSize,
            height = progressLineWidth,
            arcWidth = circleBgRadius,
            maxProgressColor = bgPrimaryColor,
            maxInactiveProgressColor = bgSecondaryColor,
        )

        // The Box centres the icon, and the 10dp top padding moves it below the gauge's centre.
        Image(
            provider = ImageProvider(R.drawable.ic_footprint_widget),
            contentDescription = null,
            modifier = GlanceModifier.padding(top = 10.dp),
            colorFilter = ColorFilter.tint(ColorProvider(Color.White))
        )
    }
}
