/*
 * Draws a trend chart onto a Compose DrawScope in a fixed layering: previous-period bars as a
 * background, a baseline with three ticks, a dashed vertical divider, and dashed lines with text
 * labels for the previous and current averages. The current-period bars are drawn last, on top.
 * Each call reads the latest animation state and average positions from the Compose State objects
 * it holds. Averages are fractions of the plot height counted from the bottom. The text layouts
 * are measured beforehand and are only positioned here.
 */
package tech.torravel.walkfit.features.statistics.components.trends

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import tech.torravel.fitapps_core.extention.dpToPx

/**
 * Implements (DrawScope) -> Unit, so an instance can be passed wherever a draw lambda is accepted.
 */
internal class TrendLinesDrawer(
    private val currentColor: Color,
    private val gridColor: Color,
    private val previousLineColor: Color,
    private val previousTextColor: Color,
    private val prevTextLayoutResult: TextLayoutResult,
    private val currentTextLayoutResult: TextLayoutResult,
    private val animationsState: MutableState<TrendsAnimations>,
    private val previousAveragePosition: State<Float>,
    private val currentAveragePosition: State<Float>
) : (DrawScope) -> Unit {

    override fun invoke(contentDrawScope: DrawScope) {
        val trendsAnimations = animationsState.value
        // Previous bars are painted first, so every line, label and current bar drawn later covers
        // them.
        contentDrawScope.drawTrendBars(
            animations = trendsAnimations.previous,
            barsColor = currentColor,
            backgroundColor = gridColor,
            drawAsBackground = true,
        )
        val previousAverage = previousAveragePosition.value
        val currentAverage = currentAveragePosition.value
        val canvasWidth = contentDrawScope.size.width
        val canvasHeight = contentDrawScope.size.height
        // The bottom 18 dp, truncated to whole pixels, is kept out of the plotting area; the
        // divider and the average lines stay above it.
        val bottomOffset = 18f.dpToPx().toInt()
        val canvasEffectiveHeight = canvasHeight - bottomOffset
        val strokeWidth = 1f.dpToPx().toInt().toFloat()
        // The baseline and its ticks cover only this fraction of the width, while the average
        // lines span the full canvas width.
        val horizontalAxisWidth = contentDrawScope.size.width * 0.8581081f
        val horizontalPaddingBottom = 5f.dpToPx().toInt()
        val horizontalAxisY = canvasHeight - horizontalPaddingBottom
        contentDrawScope.drawLine(
            color = gridColor,
            start = Offset(0f, horizontalAxisY),
            end = Offset(horizontalAxisWidth, horizontalAxisY),
            strokeWidth = strokeWidth,
        )
        val tickTopY = canvasHeight - 10f.dpToPx().toInt()
        // Three ticks at 0, half and the full baseline width; for example, a 300 px axis gives
        // ticks at x = 0, 150 and 300.
        for (i in 0..2) {
            val x = (horizontalAxisWidth * 0.5f) * i
            contentDrawScope.drawLine(
                color = gridColor,
                start = Offset(x, tickTopY),
                end = Offset(x, canvasHeight),
                strokeWidth = strokeWidth,
            )
        }
        val dash = 2f.dpToPx().toInt().toFloat()
        val intervalsEffect = PathEffect.dashPathEffect(floatArrayOf(dash, dash), 0f)
        contentDrawScope.drawLine(
            color = gridColor,
            start = Offset(horizontalAxisWidth * 0.5f, 0f),
            end = Offset(horizontalAxisWidth * 0.5f, canvasEffectiveHeight),
            strokeWidth = strokeWidth,
            pathEffect = intervalsEffect,
        )
        // Fractions map to y from the bottom: with 200 px of plotting height, 0.25 gives y = 150,
        // and values outside 0..1 are clamped to the top or bottom edge.
        val currentAverageY = (1 - currentAverage).times(canvasEffectiveHeight).coerceIn(0f, canvasEffectiveHeight)
        val previousAverageY = (1 - previousAverage).times(canvasEffectiveHeight).coerceIn(0f, canvasEffectiveHeight)
        // The previous line is skipped when its average is exactly zero or when its clamped y
        // equals the current line's y, where the two lines would coincide.
        if (previousAverageY != currentAverageY && previousAverage != 0f) {
            contentDrawScope.drawLine(
                color = previousLineColor,
                start = Offset(0f, previousAverageY),
                end = Offset(canvasWidth, previousAverageY),
                strokeWidth = strokeWidth,
                pathEffect = intervalsEffect,
            )
            // The labels are pushed away from each other and right-aligned to the canvas edge: the
            // previous label sits above its line when that line is higher on screen (smaller y),
            // otherwise below it.
            val prevTextTopY = if (previousAverageY < currentAverageY) {
                previousAverageY - prevTextLayoutResult.size.height
            } else previousAverageY
            contentDrawScope.drawText(
                textLayoutResult = prevTextLayoutResult,
                color = previousTextColor,
                topLeft = Offset(canvasWidth - prevTextLayoutResult.size.width, prevTextTopY),
            )
        }
        if (currentAverage != 0f) {
            contentDrawScope.drawLine(
                color = currentColor,
                start = Offset(0f, currentAverageY),
                end = Offset(canvasWidth, currentAverageY),
                strokeWidth = strokeWidth,
                pathEffect = intervalsEffect,
            )
            // Mirror rule for the current label: above its line when at or above the previous
            // line, below it when lower. On a tie the previous line is not drawn, so the label
            // goes above.
            val currTextTopY = if (currentAverageY <= previousAverageY) {
                currentAverageY - currentTextLayoutResult.size.height
            } else currentAverageY
            contentDrawScope.drawText(
                textLayoutResult = currentTextLayoutResult,
                color = currentColor,
                topLeft = Offset(canvasWidth - currentTextLayoutResult.size.width, currTextTopY),
            )
        }
        // Current bars are drawn last with drawAsBackground false, so they sit over all the other
        // elements.
        contentDrawScope.drawTrendBars(
            animations = animationsState.value.current,
            barsColor = currentColor,
            backgroundColor = gridColor,
            drawAsBackground = false,
        )
    }
}
