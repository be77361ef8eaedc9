/*
 * Paints a 24-hour day chart in one pass: hour labels along the bottom, a tick band above them,
 * dashed chart borders, a current-time label and line, and two data paths split at the current
 * time. Every x position comes from one hour-to-x map built from the canvas width. Vertical bands
 * are cut out with insets derived from label heights and fixed dp paddings. Later draws paint over
 * earlier ones, so the time markers go last.
 */
package tech.torravel.walkfit.features.statistics.components.my_day

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import java.time.LocalTime

internal class MyDayChartDrawer(
    private val minTimeLayout: TextLayoutResult,
    private val labelColor: Color,
    private val noonTimeLayout: TextLayoutResult,
    private val maxTimeLayout: TextLayoutResult,
    private val axisLineColor: Color,
    private val tickColor: Color,
    private val currentTimeLayout: TextLayoutResult,
    private val currentTime: ImmutableHolder<LocalTime>,
    private val currentTimeColor: Color,
    private val gridLineColor: Color,
    private val secondaryPathColor: Color,
    private val textColor: Color,
    private val primaryPathColor: Color,
    private val animationsState: MutableState<Animations>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // Pixel width of one hour slot; for example, a 240 px canvas gives 10 px per hour.
            val width = scope.size.width / 24
            // Maps each hour from 0 to 24 to its x position, giving 25 entries, so hour 24 lands
            // on the right edge (24 × 10 = 240 px) and both ends of the day get a mark.
            val chartXOffsets = IntRange(start = 0, endInclusive = 24).associateWith { it.times(width) }
            // The tallest of the three axis labels sets the height of the bottom label strip, so
            // none of them is cut off.
            val axisTextBottomPadding = maxOf(
                minTimeLayout.size.height,
                noonTimeLayout.size.height,
                maxTimeLayout.size.height
            )
            val axisTextOffset = scope.size.height - axisTextBottomPadding
            // Draws inside the label strip: the minimum label flush left, the noon label centred
            // and the maximum label flush right.
            inset(left = 0f, top = axisTextOffset, right = 0f, bottom = 0f) {
                drawText(
                    textLayoutResult = minTimeLayout,
                    color = labelColor,
                    topLeft = Offset.Zero
                )
                drawText(
                    textLayoutResult = noonTimeLayout,
                    color = labelColor,
                    topLeft = Offset(
                        x = scope.size.width
                            .minus(noonTimeLayout.size.width) / 2,
                        y = 0f
                    )
                )
                drawText(
                    textLayoutResult = maxTimeLayout,
                    color = labelColor,
                    topLeft = Offset(
                        x = scope.size.width.minus(maxTimeLayout.size.width),
                        y = 0f
                    )
                )
            }
            // Its height equals the label strip height, which is used below to lift the tick band
            // above the labels.
            val textAreaRect = Rect(
                left = 0f,
                top = axisTextOffset,
                right = scope.size.width,
                bottom = scope.size.height
            )
            val axisPadding = 8f
            val axisLineTopOffset = axisPadding.dp.toPx()
            val chartVerticalPadding = 10.dp.toPx()
            val pointsBottomInset = textAreaRect.height + axisLineTopOffset
            val pointsTopInset = axisTextOffset - axisLineTopOffset - chartVerticalPadding
            // Both insets are measured from the canvas edges. With label height t, the band runs
            // from t + 8 dp to t + 18 dp above the bottom, leaving a strip exactly 10 dp tall just
            // above the labels.
            inset(left = 0f, top = pointsTopInset, right = 0f, bottom = pointsBottomInset) {
                // The 0, 12 and 24 hour marks get lines, every other hour a point
                val mainOffsets = chartXOffsets.filterKeys { it == 0 || it == 12 || it == 24 }.values
                drawPoints(
                    points = (chartXOffsets.values subtract mainOffsets.toSet()).map {
                        // Inside the inset, size is the band's size, so height / 2 centres the
                        // hour dots vertically in the 10 dp band.
                        Offset(it, scope.size.height / 2)
                    },
                    pointMode = PointMode.Points,
                    color = axisLineColor,
                    strokeWidth = 1.dp.toPx()
                )
                mainOffsets.forEach { offset ->
                    drawLine(
                        color = tickColor,
                        start = Offset(offset, 0f),
                        end = Offset(offset, scope.size.height),
                        strokeWidth = 1.dp.toPx()
                    )
                }
            }
            val timeIndicatorTypeOffset = currentTimeLayout.size.height.toFloat()
            val timeIndicatorTop = 4.dp.toPx() + timeIndicatorTypeOffset
            // This works out to t + 26 dp from the bottom, so the dashed borders and the time line
            // stop 8 dp above the tick band.
            val timeIndicatorBottom = scope.size.height - pointsTopInset + axisPadding.dp.toPx()

            inset(left = 0f, top = timeIndicatorTop, right = 0f, bottom = timeIndicatorBottom) {
                // Dashed borders at both chart edges
                for (x in listOf(0f, scope.size.width)) {
                    drawLine(
                        color = tickColor,
                        start = Offset(x, 0f),
                        end = Offset(x, scope.size.height),
                        strokeWidth = 1.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(2.dp.toPx(), 2.dp.toPx()), 0f)
                    )
                }
            }
            val chartHeight = scope.size.height - timeIndicatorBottom
            val animations = animationsState.value
            val time = currentTime.value
            // time.hour is between 0 and 23, so it is always a key of the map and getValue finds
            // it.
            val hourOffset = chartXOffsets.getValue(time.hour)
            // Minutes move the x position within the hour slot; for example, 14:30 with 10 px
            // slots gives 140 + 5 = 145 px.
            val timeOffset = time.minute / 60f * width + hourOffset
            drawText(
                textLayoutResult = currentTimeLayout,
                color = labelColor,
                topLeft = Offset(
                    x = (timeOffset - currentTimeLayout.size.width / 2)
                        .coerceIn(0f, scope.size.width - currentTimeLayout.size.width),
                    y = 0f
                )
            )
            // The bottom inset equals timeIndicatorBottom, so this area is the same as the dashed
            // borders' area.
            inset(left = 0f, top = timeIndicatorTop, right = 0f, bottom = scope.size.height - chartHeight) {
                val lineStart = Offset(x = timeOffset, y = 0f)
                val lineEnd = Offset(x = timeOffset, y = scope.size.height)
                // Kept as a pair for the marker drawing below.
                val timeLine = Pair(lineStart, lineEnd)
                drawLine(
                    color = currentTimeColor,
                    start = lineStart,
                    end = lineEnd,
                    strokeWidth = 1.dp.toPx()
                )
                // Paths start 4 dp below the top of the time line, so pathHeight is that shorter
                // height.
                inset(left = 0f, top = 4.dp.toPx(), right = 0f, bottom = 0f) {
                    val pathHeight = scope.size.height
                    val primaryOffsets = animations.primaryData.applyToOffsetMap(chartXOffsets, pathHeight)
                    val primaryPath = primaryOffsets.calculateBezierPath(pathHeight)
                    val secondaryOffsets = animations.secondaryData.applyToOffsetMap(chartXOffsets, pathHeight)
                    val secondaryPath = secondaryOffsets.calculateBezierPath(pathHeight)
                    val strokeWidth = 3.dp.toPx()
                    // Half the stroke spills past the path geometry. The clips reach that far past
                    // the outer edges so strokes at the top, bottom and chart ends are not cut,
                    // while the split at timeOffset stays exact.
                    val clipOutset = strokeWidth / 2

                    // Part of the primary path after the current time
                    clipRect(
                        left = timeOffset,
                        top = -strokeWidth / 2f,
                        right = scope.size.width + clipOutset,
                        bottom = scope.size.height + clipOutset
                    ) {
                        // Only the primary series continues past the current time, drawn in the
                        // grid colour; the secondary series is not drawn there.
                        drawPath(
                            path = primaryPath,
                            color = gridLineColor,
                            style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
                        )
                    }
                    // Both paths up to the current time
                    clipRect(
                        left = -strokeWidth / 2f,
                        top = -strokeWidth / 2f,
                        right = timeOffset,
                        bottom = scope.size.height + clipOutset
                    ) {
                        drawPath(
                            path = primaryPath,
                            color = primaryPathColor,
                            style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
                        )
                        drawPath(
                            path = secondaryPath,
                            color = secondaryPathColor,
                            style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
                        )
                    }
                    // Drawn after both paths so the current-time markers sit on top of the
                    // strokes.
                    drawTimeIndicatorPath(primaryOffsets, time, textColor, timeLine, primaryPathColor)
                    drawTimeIndicatorPath(secondaryOffsets, time, textColor, timeLine, secondaryPathColor)
                }
            }
        }
    }
}
