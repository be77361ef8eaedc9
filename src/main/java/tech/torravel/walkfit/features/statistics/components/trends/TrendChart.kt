/*
 * Draws a two-period trend comparison. The previous period's bars fill the left half and the
 * current period's bars fill the right half. Dashed lines with animated value labels mark each
 * period's average, period captions sit underneath, and a difference indicator appears when the
 * averages differ. TrendChart keeps per-bar Animatable lists in state and rebuilds them from the
 * lists already on screen whenever data changes. drawTrendBars reads those lists on every draw.
 * Both share the 18dp bottom band and the 0.8581081 chart-width fraction, so bars, lines and
 * captions line up.
 */
package tech.torravel.walkfit.features.statistics.components.trends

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.theme.mediumContentColor
import tech.torravel.walkfit.features.statistics.components.DiffIndicator
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsItem
import tech.torravel.walkfit.features.statistics.utils.formatGoalValue
import tech.torravel.walkfit.features.statistics.utils.periodRangeText

@Composable
fun TrendChart(
    data: InsightsItem.Trends,
    modifier: Modifier,
) {
    // The theme must supply the Walk-specific color set; any other ExtraColors instance makes
    // composition throw through error() instead of falling back to defaults.
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    val accentColor = extraColors.accent
    val brandColor = extraColors.brand
    val secondaryBrandColor = extraColors.secondaryBrand
    val mediumContentColor = mediumContentColor()

    val textMeasurer = rememberTextMeasurer()
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

    // Both dashed-line heights are the average divided by data.maxValue, and the ratio is
    // animated.
    val maxValueWidth = data.maxValue
    val currentMaxWidth by animateFloatAsState(
        targetValue = data.currentAverageValue / maxValueWidth,
        label = "Current average dash line animation",
    )
    val previousMaxWidth by animateFloatAsState(
        targetValue = data.previousAverageValue / maxValueWidth,
        label = "Previous average dash line animation",
    )

    // The label values animate separately from the line ratios, so the text counts through
    // intermediate values while its line moves.
    val currentAverageLabelValue by animateFloatAsState(
        targetValue = data.currentAverageValue,
        label = "Current average value text animation",
    )
    // Keyed on the animated value, so the label is re-measured on every frame in which that value
    // changes, and also when the goal type or units change.
    val currentAverageLabel = remember(
        currentAverageLabelValue,
        data.goalType,
        data.units,
    ) {
        textMeasurer.measure(
            text = formatGoalValue(
                value = currentAverageLabelValue,
                type = data.goalType,
                units = data.units,
            ),
            style = typography.captionMedium,
            maxLines = 1,
        )
    }
    val previousAverageLabelValue by animateFloatAsState(
        targetValue = data.previousAverageValue,
        label = "Previous average value text animation",
    )
    val previousAverageLabel = remember(
        previousAverageLabelValue,
        data.goalType,
        data.units,
    ) {
        textMeasurer.measure(
            text = formatGoalValue(
                value = previousAverageLabelValue,
                type = data.goalType,
                units = data.units,
            ),
            style = typography.captionMedium,
            maxLines = 1,
        )
    }

    // The first lists are built without a previous list to start from; the LaunchedEffect below
    // replaces them with lists derived from these.
    var animations by remember {
        mutableStateOf(
            TrendsAnimations(
                current = data.current.createAnimations(previousList = null),
                previous = data.previous.createAnimations(previousList = null),
            )
        )
    }
    // Runs on first composition and again whenever data changes. It captures the lists currently
    // shown so createAnimations can continue from them, then passes the new set this effect's
    // coroutine scope, the data and maxValue. Only after that does it publish the new set for the
    // Canvas to draw.
    LaunchedEffect(key1 = data) {
        val currentAnimations = animations
        val newAnimations = TrendsAnimations(
            current = data.current.createAnimations(previousList = currentAnimations.current),
            previous = data.previous.createAnimations(previousList = currentAnimations.previous),
        )

        newAnimations.animate(this, data, data.maxValue)

        animations = newAnimations
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Height is width divided by 2.7333333; for example, a 300px-wide canvas is about 109.8px
        // tall.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.7333333f),
        ) {
            // Previous bars go into the left half and current bars into the right. The colors
            // passed are the same for both, but drawTrendBars paints every left-half bar with
            // negativeColor.
            drawTrendBars(
                animations = animations.previous,
                positiveColor = brandColor,
                negativeColor = mediumContentColor,
                leftOriented = true,
            )
            drawTrendBars(
                animations = animations.current,
                positiveColor = brandColor,
                negativeColor = mediumContentColor,
                leftOriented = false,
            )

            // Must equal barMaxHeight in drawTrendBars so the dashed lines share the bars'
            // baseline. At density 2 on a 109.8px canvas, this is 109.8 - 36 = 73.8px.
            val chartBottom = size.height - 18f.dpToPx().toInt()
            val halfWidth = size.width * 0.8581081f * 0.5f
            val dashLineEffect = PathEffect.dashPathEffect(floatArrayOf(4f.dpToPx(), 4f.dpToPx()))

            // A ratio of 0 puts the line on the baseline and 1 puts it at the canvas top. For
            // example, a ratio of 0.5 with chartBottom 73.8 gives y 36.9. The label is drawn with
            // its bottom edge resting on the line.
            val previousY = chartBottom - chartBottom * previousMaxWidth
            drawLine(
                color = secondaryBrandColor,
                start = Offset(0f, previousY),
                end = Offset(halfWidth, previousY),
                pathEffect = dashLineEffect,
            )
            drawText(
                textLayoutResult = previousAverageLabel,
                color = secondaryBrandColor,
                topLeft = Offset(0f, previousY - previousAverageLabel.size.height),
            )

            // The current line starts at the chart midpoint and runs past the bar area to the full
            // canvas width; its label is right-aligned to the canvas edge.
            val currentY = chartBottom - chartBottom * currentMaxWidth
            drawLine(
                color = accentColor,
                start = Offset(halfWidth, currentY),
                end = Offset(size.width, currentY),
                pathEffect = dashLineEffect,
            )
            drawText(
                textLayoutResult = currentAverageLabel,
                color = accentColor,
                topLeft = Offset(
                    size.width - currentAverageLabel.size.width,
                    currentY - currentAverageLabel.size.height,
                ),
            )
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {

            // Spans the same 0.8581081 width fraction as the bars; the equal weights place each
            // caption under its own half.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(0.8581081f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = data.selectedPeriod.periodRangeText(isCurrent = false),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .weight(1f),
                    style = typography.captionMedium,
                )

                Text(
                    text = data.selectedPeriod.periodRangeText(isCurrent = true),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .weight(1f),
                    style = typography.captionMedium,
                )
            }
            // Hidden when both averages are equal and when the previous average is zero or
            // negative.
            if (data.previousAverageValue != data.currentAverageValue && data.previousAverageValue > 0f) {
                DiffIndicator(
                    value = data.previousAverageValue,
                    goal = data.currentAverageValue,
                    goalType = data.goalType,
                    units = data.units,
                    modifier = Modifier
                        .align(Alignment.BottomEnd),
                )
            }
        }
    }
}

/**
 * Draws one period's bars into one half of the chart area, anchored on a baseline 18dp above the
 * canvas bottom. Each Animatable value is read during drawing as a fraction of the maximum bar
 * height, so a draw scope that observes state redraws as the values animate.
 */
internal fun DrawScope.drawTrendBars(
    animations: PersistentList<Animatable<Float, AnimationVector1D>>,
    positiveColor: Color,
    negativeColor: Color,
    leftOriented: Boolean,
) {
    // Dp sizes are truncated to whole pixels, so bars land on pixel boundaries; halfWidth and
    // chartWidth stay fractional.
    val barMaxHeight = size.height - 18f.dpToPx().toInt()
    val barMinHeight = 2f.dpToPx().toInt().toFloat()
    val barMaxWidth = 8f.dpToPx().toInt().toFloat()
    val barMinWidth = 1f.dpToPx().toInt().toFloat()
    val halvesGap = 4f.dpToPx().toInt().toFloat()
    val chartWidth = size.width * 0.8581081f
    val halfWidth = 0.5f * chartWidth

    // Left-oriented bars fill the first half of the chart, the others the second half
    val xAxisStartPx = when (leftOriented) {
        true -> 0f
        else -> halfWidth + halvesGap
    }
    // Divides the usable half into n bars and n-1 gaps of equal width. With halfWidth 128, gap 8
    // and 7 bars, that gives 120/13 ≈ 9.2px, used for both bar and gap. With 3 bars it gives 120/5
    // = 24, which exceeds the 16px bar maximum. The gap then becomes 48-16 = 32, so the
    // bar-plus-gap pitch stays 48 = 2×24 and the span is unchanged. An empty list yields a
    // negative slot, which is clamped to the minimum, and draws nothing.
    val barHorizontalPadding = ((halfWidth - halvesGap) / (animations.size * 2f - 1f))
        .coerceAtLeast(minimumValue = barMinWidth)
        .let { width ->
            if (width > barMaxWidth) {
                (width * 2f) - barMaxWidth
            } else width
        }
    // Bars never exceed 8dp even when the slot is wider; the extra space went into the gap above.
    val barWidthPx = barHorizontalPadding.coerceAtMost(barMaxWidth)

    animations.forEachIndexed { index, animation ->
        val color = when {
            leftOriented -> negativeColor
            // On the right half, a value of zero or below uses negativeColor.
            animation.value <= 0f -> negativeColor
            else -> positiveColor
        }
        // Left bars are placed from x = 0 rightward by index. Right bars are placed from
        // chartWidth leftward, so the last bar ends exactly at chartWidth. Each is clamped to its
        // own half.
        val x = when (leftOriented) {
            true -> ((barWidthPx + barHorizontalPadding) * index + xAxisStartPx)
                .coerceIn(
                    minimumValue = xAxisStartPx,
                    maximumValue = halfWidth,
                )

            else -> (chartWidth - (barWidthPx + barHorizontalPadding) * (animations.size - 1 - index))
                .coerceIn(
                    minimumValue = halfWidth,
                    maximumValue = chartWidth,
                )
        }
        // Values are fractions of barMaxHeight, so 0.5 gives a half-height bar. Zero or negative
        // values still show a 2dp stub, and values above 1 are capped at full height.
        val height = (animation.value * barMaxHeight)
            .coerceIn(
                minimumValue = barMinHeight,
                maximumValue = barMaxHeight,
            )

        // The rectangle is anchored at the baseline with a negative height, so it extends upward.
        // Right-half bars also use a negative width, so they extend leftward from x. The corner
        // radius equals the bar width.
        drawRoundRect(
            color = color,
            topLeft = Offset(
                x = x,
                y = barMaxHeight,
            ),
            size = Size(
                width = if (leftOriented) barWidthPx else -barWidthPx,
                height = -height,
            ),
            cornerRadius = CornerRadius(barWidthPx, barWidthPx),
        )
    }
}
