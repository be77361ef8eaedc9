/*
 * Draws a statistics trend chart: two groups of animated bars, with the previous period's values
 * in the left half and the current period's in the right half, above an axis with dashed lines at
 * each period's average, value labels, period captions and a difference indicator. Every value is
 * divided by data.maxValue, so bar heights and line positions are fractions of the plot height.
 * The bar Animatables live in a state holder that a LaunchedEffect rebuilds and retargets whenever
 * data changes, and the Canvas reads them while drawing. drawBars and the axis code in TrendChart
 * share the 18dp bottom margin and the 0.8581081 width fraction, and the caption Row uses the same
 * fraction, so these values must change together.
 */
package tech.torravel.walkfit.features.history.statistics.components.trends

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.contentColorMedium
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.history.statistics.components.DiffIndicator
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.history.statistics.ui.insights.model.InsightsItem
import tech.torravel.walkfit.features.history.statistics.utils.formatGoalValue
import tech.torravel.walkfit.features.history.statistics.utils.periodRangeText

/**
 * Renders one InsightsItem.Trends as the canvas chart, then a row of period captions with an
 * optional DiffIndicator below it; drawing order on the canvas decides which shapes cover which.
 */
@Composable
fun TrendChart(
    data: InsightsItem.Trends,
    modifier: Modifier = Modifier
) {
    // Both helpers throw if the theme does not provide the walk-specific extra colors and
    // typography, so this composable needs that theme above it.
    val extraColors = walkExtraColors()
    val extraTypography = walkExtraTypography()

    val veryLightGray = extraColors.veryLightGray
    val redColor = extraColors.red
    val primaryColor = extraColors.primary
    val textGrayColor = contentColorMedium()

    val textMeasurer = rememberTextMeasurer()

    // currentAverage dash line animation
    val currentAverageDashLinePercentage by animateFloatAsState(
        targetValue = data.currentAverage / data.maxValue,
        label = "Current average dash line animation"
    )

    // lastPeriodAverage dash line animation
    val lastAverageDashLinePercentage by animateFloatAsState(
        targetValue = data.previousAverage / data.maxValue,
        label = "Previous average dash line animation"
    )

    // The average values themselves are animated as well as the line positions, so the label
    // numbers count up or down while the lines slide.
    val currentAverageAnimatableFloat =
        animateFloatAsState(
            targetValue = data.currentAverage,
            label = "Current average value text animation"
        )

    // Keyed on the animated value, so the label is measured again on each animation frame as the
    // number changes, and again when the goal type or units change the formatting.
    val currentAverageLabel: TextLayoutResult =
        remember(currentAverageAnimatableFloat.value, data.goalType, data.units) {
            textMeasurer.measure(
                text = currentAverageAnimatableFloat.value.formatGoalValue(data.goalType, data.units),
                style = extraTypography.caption,
                maxLines = 1,
            )
        }

    // Mirrors the current-average animation, so both labels move in step when data changes.
    val previousAverageAnimatableFloat =
        animateFloatAsState(
            targetValue = data.previousAverage,
            label = "Previous average value text animation"
        )

    // Measured once per animated value, just like the current label; the size of the result is
    // later used to right-align the text and lift it above its line.
    val previousAverageLabel: TextLayoutResult =
        remember(previousAverageAnimatableFloat.value, data.goalType, data.units) {
            textMeasurer.measure(
                text = previousAverageAnimatableFloat.value.formatGoalValue(data.goalType, data.units),
                style = extraTypography.caption,
                maxLines = 1,
            )
        }

    // The initial Animatables come from the first data only; remember has no key, so every later
    // update goes through the LaunchedEffect below.
    val animations = remember {
        mutableStateOf(
            TrendsAnimations(
                previousPeriodBars = data.previousValues
                    .toAnimatable(),
                currentPeriodBars = data.currentValues
                    .toAnimatable(),
            )
        )
    }

    // Restarts on every new data; the previous run is cancelled, along with any bar animations it
    // launched.
    LaunchedEffect(key1 = data) {
        // The current holder is passed to toAnimatable so the new lists are built with the
        // existing animatables as input.
        val currentAnimations = animations.value

        val updatedAnimations = TrendsAnimations(
            previousPeriodBars = data.previousValues
                .toAnimatable(currentAnimations.previousPeriodBars),
            currentPeriodBars = data.currentValues
                .toAnimatable(currentAnimations.currentPeriodBars),
        )

        // Each bar targets its value as a fraction of maxValue; in the preview, 0.98 / 1.93 gives
        // about 0.508 of the plot height.
        val maxValue = data.maxValue
        // Every bar gets its own child coroutine, so all bars animate at the same time rather than
        // one after another; index i is read from data.currentValues, so the list must be at least
        // as long as the animatables.
        updatedAnimations.currentPeriodBars.forEachIndexed { index, animated ->
            launch {
                animated.animateTo(data.currentValues[index] / maxValue)
            }
        }
        // Same as above for the previous period, scaled by the same maxValue so both groups share
        // one vertical scale.
        updatedAnimations.previousPeriodBars.forEachIndexed { index, animated ->
            launch {
                animated.animateTo(data.previousValues[index] / maxValue)
            }
        }

        // The launches do not suspend, so the new holder is published right away while the
        // animations are still running; the Canvas then redraws as their values change.
        animations.value = updatedAnimations
    }

    // The canvas and the caption box are stacked top to bottom with no spacing between them; the
    // Row adds its own 8dp top padding.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Width to height is fixed at about 2.73:1, so every vertical position below scales with
        // the available width.
        Canvas(
            modifier = Modifier
                .fillMaxWidth(1f)
                .aspectRatio(2.7333333f)
        ) {
            // Draw previous period bars
            drawBars(
                bars = animations.value.previousPeriodBars,
                barColor = primaryColor,
                backgroundColor = veryLightGray,
                areFromLeft = true
            )

            // Draw axis and stripes
            run {
                // The current period's bars are drawn after this block, so they sit on top of the
                // axis and the dashed lines, while the previous period's bars sit underneath them.
                val horizontalOffset = size.width
                val verticalOffset = size.height
                // Bars stand on this line, leaving 18dp at the bottom for the axis and its tick
                // marks; drawBars uses the same baseline.
                val barsBaseline = verticalOffset - 18f.dpToPx().toInt()
                val strokeWidth = 1f.dpToPx().toInt().toFloat()
                val dashedStrokeWidth = 2f.dpToPx().toInt().toFloat()
                // The axis line sits 5dp above the bottom, and the tick marks start 10dp above the
                // bottom and reach the bottom edge, so they cross it.
                val topOfXAxisOffset = verticalOffset - 5f.dpToPx().toInt()
                val geometryOffset = verticalOffset - 10f.dpToPx().toInt()

                // Bars fill about 85.8% of the width, and the dashed average lines and their
                // right-aligned labels use the full width, so the right strip keeps the labels
                // clear of the bars.
                val barWidth = horizontalOffset * 0.8581081f
                val halfBarWidth = barWidth * 0.5f

                // X-axis line
                drawLine(
                    color = veryLightGray,
                    start = Offset(0f, topOfXAxisOffset),
                    end = Offset(barWidth, topOfXAxisOffset),
                    strokeWidth = strokeWidth,
                )

                // X-axis stripes
                repeat(3) { iteration ->
                    val fractionOfStripesStep = 0.5f * barWidth * iteration
                    // Iterations 0, 1 and 2 put ticks at x = 0, the middle of the bar area and its
                    // right end, which mark the two period halves.
                    drawLine(
                        color = veryLightGray,
                        start = Offset(fractionOfStripesStep, geometryOffset),
                        end = Offset(fractionOfStripesStep, verticalOffset),
                        strokeWidth = strokeWidth,
                    )
                }

                // legend dash-divider line
                drawLine(
                    color = veryLightGray,
                    start = Offset(halfBarWidth, 0f),
                    end = Offset(halfBarWidth, barsBaseline),
                    strokeWidth = strokeWidth,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(
                            dashedStrokeWidth,
                            dashedStrokeWidth
                        )
                    ),
                )

                // Y-axis
                val currentYAxis =
                    ((1f - currentAverageDashLinePercentage) * barsBaseline)
                        .coerceIn(0f, barsBaseline)
                // A fraction of 1 maps to y = 0 (top) and 0 maps to the baseline; the clamp keeps
                // averages above maxValue inside the canvas. In the preview, 0.667 / 1.93 ≈ 0.35
                // gives y ≈ 0.65 × baseline, while the current 1.57 / 1.93 ≈ 0.81 gives y ≈ 0.19 ×
                // baseline.
                val previousPeriodYAxis =
                    ((1f - lastAverageDashLinePercentage) * barsBaseline)
                        .coerceIn(0f, barsBaseline)

                // Draw previous period axis
                if (previousPeriodYAxis != currentYAxis && (lastAverageDashLinePercentage != 0f)) {

                    // The previous average line is skipped when its fraction is zero or when it
                    // would fall exactly on the current line, so only the current line and label
                    // show in that case.
                    drawLine(
                        color = redColor,
                        start = Offset(0f, previousPeriodYAxis),
                        end = Offset(horizontalOffset, previousPeriodYAxis),
                        strokeWidth = strokeWidth,
                        pathEffect = PathEffect.dashPathEffect(
                            intervals = floatArrayOf(
                                dashedStrokeWidth,
                                dashedStrokeWidth
                            )
                        ),
                    )

                    // Labels are right-aligned to the canvas edge; whichever average line is
                    // higher gets its label above the line and the lower one gets it below, so the
                    // two labels move apart.
                    drawText(
                        textLayoutResult = previousAverageLabel,
                        color = textGrayColor,
                        topLeft = Offset(
                            x = horizontalOffset - previousAverageLabel.size.width,
                            y = if (previousPeriodYAxis < currentYAxis) {
                                (previousPeriodYAxis - previousAverageLabel.size.height)
                            } else {
                                // With y as the top edge, the text hangs just below the previous
                                // line when that line is lower on screen than the current one.
                                previousPeriodYAxis
                            }
                        ),
                    )
                }

                // A zero current-average fraction hides both the current line and its label.
                if (currentAverageDashLinePercentage != 0f) {
                    drawLine(
                        color = primaryColor,
                        start = Offset(0f, currentYAxis),
                        end = Offset(horizontalOffset, currentYAxis),
                        strokeWidth = strokeWidth,
                        pathEffect = PathEffect.dashPathEffect(
                            intervals = floatArrayOf(
                                dashedStrokeWidth,
                                dashedStrokeWidth
                            )
                        ),
                    )

                    // The label uses the primary color to match its line, whereas the previous
                    // label is gray on a red line.
                    drawText(
                        textLayoutResult = currentAverageLabel,
                        color = primaryColor,
                        topLeft = Offset(
                            x = horizontalOffset - currentAverageLabel.size.width,
                            y = if (currentYAxis <= previousPeriodYAxis) {
                                // The condition is <= where the previous label uses <, so on a tie
                                // the current label goes above; the previous line is not drawn in
                                // that case anyway.
                                currentYAxis - currentAverageLabel.size.height
                            } else {
                                currentYAxis
                            }
                        ),
                    )
                }

                // Draw current period bars
                drawBars(
                    bars = animations.value.currentPeriodBars,
                    barColor = primaryColor,
                    backgroundColor = veryLightGray,
                    areFromLeft = false
                )
            }
        }

        // TopStart holds the captions at the top left, while the DiffIndicator is aligned
        // separately to the bottom end, in the strip beyond the bar area.
        Box(
            modifier = Modifier.fillMaxWidth(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Using the same 0.8581081 width fraction as the canvas makes the two equally weighted
            // captions line up with the left and right bar halves.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(0.8581081f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The left caption sits under the left bar group, which shows previousValues.
                Text(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .weight(1f, true),
                    text = data.periodRange.periodRangeText(false),
                    style = extraTypography.caption,
                )
                Text(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .weight(1f, true),
                    text = data.periodRange.periodRangeText(true),
                    style = extraTypography.caption,
                )
            }

            // The indicator appears only when the averages differ and there is a positive previous
            // average to compare against.
            if (data.previousAverage != data.currentAverage && data.previousAverage > 0f) {
                DiffIndicator(
                    data.previousAverage,
                    data.currentAverage,
                    data.goalType,
                    data.units,
                    modifier = Modifier.align(Alignment.BottomEnd),
                )
            }
        }
    }
}

// Draws one period's bars: the left half grows from the chart start, the right half ends at the chart width
private fun DrawScope.drawBars(
    bars: PersistentList<Animatable<Float, AnimationVector1D>>,
    barColor: Color,
    backgroundColor: Color,
    areFromLeft: Boolean,
) {
    // The geometry values are recomputed on each call instead of being shared with TrendChart, so
    // the constants here must match the ones used there.
    val horizontalOffset = size.width
    // The same baseline as barsBaseline in TrendChart: bars grow upward from here.
    val verticalOffset = size.height - 18f.dpToPx().toInt()
    // Each pixel size is truncated to a whole number of pixels before use, like the axis values in
    // TrendChart.
    val minBar = 1f.dpToPx().toInt().toFloat()
    val maxBar = 8f.dpToPx().toInt().toFloat()
    val padding = 4f.dpToPx().toInt().toFloat()
    val strokeWidth = 2f.dpToPx().toInt().toFloat()

    // An empty list draws nothing, because the forEachIndexed below never runs.
    val periods = bars.size

    val chartWidth = horizontalOffset * 0.8581081f
    val chartHalfWidth = chartWidth * 0.5f

    // The padding keeps the right group clear of the dashed divider at the half width.
    val xOffset = if (areFromLeft) 0f else chartHalfWidth + padding

    // A half of width (chartHalfWidth − padding) holds n bars and n − 1 gaps of equal width. For
    // example, 290px of space and 7 bars give 290 / 13 ≈ 22.3px each. Never below 1dp.
    var barWidth = ((chartHalfWidth - padding) / (2f * periods - 1)).coerceAtLeast(
        minBar
    )
    // Bars are capped at maxBar; the extra width goes to the spacing
    if (barWidth > maxBar) {
        // Bar plus gap stays at 2 × barWidth: with 22.3px and, say, a 20px maxBar, the bars become
        // 20px and barWidth turns into the gap, 24.6px, so the step stays 44.6px. From here on
        // barWidth is the gap width.
        barWidth = 2 * barWidth - maxBar
    }
    // The width actually drawn for each bar; with no cap applied it equals barWidth, so bar and
    // gap stay the same size.
    val pairBarWidth = barWidth.coerceAtMost(maxBar)

    bars.forEachIndexed { index, animated ->
        val color =
            if (areFromLeft || animated.value <= 0) backgroundColor else barColor
        // Left bars are placed forward from xOffset. Right bars are placed backward from
        // chartWidth, so the last index lands exactly at chartWidth and earlier ones step left by
        // one bar plus gap.
        val rawX = if (areFromLeft) {
            (pairBarWidth + barWidth) * index + xOffset
        } else {
            chartWidth - (pairBarWidth + barWidth) * (bars.size - 1 - index)
        }
        // The clamps keep each group inside its own half, even when 1dp minimum widths make the
        // bars overflow.
        val limitedX = if (areFromLeft) {
            rawX.coerceIn(xOffset, chartHalfWidth)
        } else {
            rawX.coerceIn(chartHalfWidth, chartWidth)
        }
        // Left-group bars always use backgroundColor; right-group bars use barColor unless their
        // animated value is zero or below.
        val width = pairBarWidth
        // Clamped to at least 2dp so empty days still show a stub. Negated so that the rectangle
        // runs up from the baseline; a value of 0.5 gives half of verticalOffset.
        val height = (verticalOffset * animated.value)
            .coerceIn(strokeWidth, verticalOffset) * (-1)

        // For the right group the negative width makes the rectangle run from limitedX leftward,
        // so x is the bar's right edge. A corner radius equal to the bar width gives fully rounded
        // ends.
        drawRoundRect(
            color = color,
            topLeft = Offset(limitedX, verticalOffset),
            size = Size(if (areFromLeft) width else -width, height),
            cornerRadius = CornerRadius(pairBarWidth, pairBarWidth)
        )
    }
}

/**
 * Reads MaterialTheme.colors and discards the result, then casts the extra colors local; error()
 * throws if no WalkExtraColors is provided.
 */
@Composable
private fun walkExtraColors(): WalkExtraColors {
    MaterialTheme.colors
    return LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
}

/**
 * Like walkExtraColors: a missing or different extra typography stops composition with an error
 * instead of falling back to defaults.
 */
@Composable
private fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
}

/**
 * Sample data has maxValue 1.93, just above the largest value 1.92, so the bars fill up to the
 * top. The current average is above the previous one, which makes the current label sit above its
 * line and the previous label below its own.
 */
@Preview
@Composable
private fun TrendChartPreview() {
    ThemedSurface {
        TrendChart(
            data = InsightsItem.Trends(
                currentValues = persistentListOf(
                    0.98f, 0.2f, 0.357f, 0.98f, 0.2f, 1f, 1.1f
                ),
                previousValues = persistentListOf(
                    1.92f, 0.04f, 0.1f, 0.08f, 1.22f, 0.1f, 1f
                ),
                maxValue = 1.93f,
                currentAverage = 1.57f,
                previousAverage = 0.667f,
                periodRange = PeriodRange.values().first(),
                goalType = GoalType.values().first(),
                units = Units.values().first(),
            )
        )
    }
}
