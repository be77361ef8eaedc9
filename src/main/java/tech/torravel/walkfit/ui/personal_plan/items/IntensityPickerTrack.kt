/*
 * Draws the slider as an active segment from x 0 to the thumb position, an inactive segment over
 * the rest of the width, and a two-circle thumb at that position. The position comes from the
 * progress state when one is supplied, otherwise from the level's stop fraction.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.models.user.enums.IntensityLevel

private class IntensityPickerTrack(
    private val progressState: State<Float>?,
    private val level: IntensityLevel,
    private val thumbSize: Float,
    private val canvasHeight: Float,
    private val activeTrackBrush: Brush,
    private val inactiveTrackColor: Color,
    private val thumbBorderBrush: Brush,
    private val thumbColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val width = scope.size.width
        // This is the fallback thumb x; a width of 400 at HARD gives 378.
        val calculatedProgress = width * when (level) {
            IntensityLevel.EASY -> IntensityPickerStopFractions.Easy
            IntensityLevel.BALANCED -> IntensityPickerStopFractions.Balanced
            IntensityLevel.HARD -> IntensityPickerStopFractions.Hard
        }

        val progress = progressState?.value ?: calculatedProgress
        // Segment height equals thumbSize, and the corners use half of it, giving fully rounded
        // ends.
        val radius = thumbSize * 0.5f

        // Both segments are vertically centred in canvasHeight: with canvasHeight 40 and thumbSize
        // 8, the top is 16.
        scope.drawRoundRect(
            brush = activeTrackBrush,
            topLeft = Offset(x = 0f, y = (canvasHeight - thumbSize) * 0.5f),
            size = Size(
                width = progress,
                height = thumbSize,
            ),
            cornerRadius = CornerRadius(
                x = radius,
                y = radius,
            ),
        )

        // The inactive segment starts where the active one ends, so together they span the full
        // width.
        scope.drawRoundRect(
            color = inactiveTrackColor,
            topLeft = Offset(
                x = progress,
                y = (canvasHeight - thumbSize) * 0.5f,
            ),
            size = Size(
                width = width - progress,
                height = thumbSize,
            ),
            cornerRadius = CornerRadius(
                x = radius,
                y = radius,
            ),
        )

        // The 11.5 dp border circle is drawn first, so the 10.5 dp fill drawn next leaves a 1 dp
        // ring of thumbBorderBrush.
        scope.drawCircle(
            brush = thumbBorderBrush,
            radius = scope.run { 11.5.dp.toPx() },
            center = Offset(
                x = progress,
                y = canvasHeight * 0.5f,
            ),
        )

        scope.drawCircle(
            color = thumbColor,
            radius = scope.run { 10.5.dp.toPx() },
            center = Offset(
                x = progress,
                y = canvasHeight * 0.5f,
            ),
        )
    }
}
