/*
 * Draws a BMI progress chart: a dashed grid of four horizontal and seven vertical lines, a rounded
 * gradient bar spanning the outermost columns, and a ringed marker on one column. The marker's
 * column comes from progressState.progress. After drawing, the marker's centre is written into
 * offsetState so other code can place content against it.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp

internal class BmiProgressCanvasDraw(
    val dashColor: Color,
    val progressState: BmiProgressSectionState,
    val dotColor: Color,
    val offsetState: MutableState<Offset?>,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        with(scope) {
            // On a 350 by 100 canvas, xStep is 20 and yStep is 50, which puts the horizontal lines
            // at y 20, 40, 60 and 80 and the column lines at x 25, 75 and so on up to 325.
            val xStep = scope.size.height / 5
            val yStep = scope.size.width / 7

            // The dashes are 3.dp long with 1.dp gaps, and both grid loops share this effect.
            val gridPathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(
                    3.dp.toPx(),
                    1.dp.toPx(),
                ),
                phase = 0f,
            )
            for (index in 1 until 5) {
                val y = index * xStep

                drawLine(
                    color = dashColor,
                    start = Offset(x = 0f, y = y),
                    end = Offset(x = scope.size.width, y = y),
                    strokeWidth = 1.dp.toPx(),
                    pathEffect = gridPathEffect,
                )
            }
            for (index in 1..7) {
                val x = (index * yStep) - yStep / 2

                drawLine(
                    color = dashColor,
                    start = Offset(x = x, y = 0f),
                    end = Offset(x = x, y = scope.size.height),
                    strokeWidth = 1.dp.toPx(),
                    pathEffect = gridPathEffect,
                )
            }

            // The bar runs from the first column line to the last, which is 300 wide from x 25 in
            // the example, and is centred on the second horizontal line at y 40, the same height
            // as the marker.
            val barWidth = scope.size.width - yStep
            val barHeight = 8.dp.toPx()
            drawRoundRect(
                brush = Brush.linearGradient(
                    colors = listOf(
                        0xFF93D054,
                        0xFFF7D147,
                        0xFFEA0A0A,
                    ).map { Color(it) },
                ),
                topLeft = Offset(x = yStep / 2f, y = (2 * xStep) - (barHeight / 2f)),
                size = Size(width = barWidth, height = barHeight),
                cornerRadius = CornerRadius(barHeight / 2f, barHeight / 2f),
            )

            // Lands on column line progress, counted from 0. A value of 3 gives x = 175 with
            // yStep 50.
            val center = Offset(
                x = yStep * progressState.progress + yStep / 2f,
                y = 2 * xStep,
            )

            val borderColor = dotColor

            val canvas = scope.drawContext.canvas.nativeCanvas
            // The circles go into an offscreen layer covering the whole canvas, so BlendMode.Src
            // on the middle circle replaces only the outer circle's pixels and not the grid and
            // bar already drawn beneath.
            val layerId = canvas.saveLayer(null, null)

            // Solid outer circle, a translucent band replacing it inside, and a solid center dot
            scope.drawCircle(
                color = borderColor,
                radius = 13.5f.dp.toPx(),
                center = center,
            )
            scope.drawCircle(
                color = borderColor,
                radius = 11.5f.dp.toPx(),
                center = center,
                alpha = 0.4f,
                blendMode = BlendMode.Src,
            )

            scope.drawCircle(
                color = borderColor,
                radius = 7.5f.dp.toPx(),
                center = center,
            )

            canvas.restoreToCount(layerId)
            // This is set on every draw call, so anything reading it sees the centre from the most
            // recent draw.
            offsetState.value = center
        }
    }
}
