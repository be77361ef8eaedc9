/*
 * Draws the best-results bar chart on a Compose canvas: one rounded bar per animation entry,
 * dashed lines marking the maximum and the average, and axis labels with tick marks laid out
 * according to the selected period. The instance is the draw lambda itself, so its constructor
 * takes everything the draw needs, including text layouts measured beforehand. The animation list
 * and the maximum and average values are read from State objects on each call, so every frame
 * draws their current values. Drawing runs in a fixed order: bars, then the max and average
 * overlays, then the period-specific axis.
 */
package tech.torravel.walkfit.features.statistics.components.best_results

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsItem

class BestResultsChartDraw(
    private val data: InsightsItem.BestResults,
    private val maxLayout: TextLayoutResult,
    private val avgLayout: TextLayoutResult,
    private val maxDescriptionLayout: TextLayoutResult,
    private val avgDescriptionLayout: TextLayoutResult,
    private val maxColor: Color,
    private val avgLineColor: Color,
    private val avgColor: Color,
    private val avgDescriptionColor: Color,
    private val goalIcon: VectorPainter,
    private val dividerColor: Color,
    private val divisionTexts: List<Pair<Int, TextLayoutResult>>,
    private val bestResultsAnimationsState: MutableState<BestResultsAnimations>,
    private val maxValueState: State<Number>,
    private val avgPositionState: State<Number>,
) : (DrawScope) -> Unit {

    /**
     * Bars are drawn first, then the metric lines and labels, then the axis. Later drawings paint
     * over earlier ones where they overlap.
     */
    override fun invoke(drawScope: DrawScope): Unit = drawScope.run {
        // Reading the State values here, inside the draw pass, makes Compose redraw the chart
        // whenever the animations change.
        val animationList = bestResultsAnimationsState.value.animations
        val contentWidth = scaledWidth()

        val bottomPaddingPx = 38.dp.toPx()
        // Bars stand on a baseline 38 dp above the bottom edge, which leaves room for the axis
        // labels and ticks. The tallest bar stops 14 dp from the top, level with the max line.
        val barsBottomYPx = (drawScope.size.height - bottomPaddingPx).toFloat()
        val barsMaxHeight = barsBottomYPx - 14.dp.toPx()
        val barsMinHeight = 2.dp.toPx()

        val barCount = animationList.size
        // For a week, the bars fill the width with fixed 3 px-scaled gaps. For example, a width of
        // 300 with 7 bars and a 6 px gap gives (300 - 36) / 7 ≈ 37.7 px per bar. All other periods
        // use a fixed 8 dp bar.
        val barWidth = if (data.selectedPeriod == PeriodRange.Week) {
            (contentWidth - 3f.dpToPx().toInt() * (barCount - 1)) / barCount
        } else {
            8.dp.toPx()
        }
        // For a day, the free width is split into one gap fewer than the number of bars, so the
        // last bar ends at the right edge. With a width of 600, 24 bars of 16 px and 23 gaps, each
        // gap is (600 - 384) / 23 ≈ 9.4. Other periods divide by the full bar count, which leaves
        // one trailing gap.
        val startPeriodOffset = when (data.selectedPeriod) {
            PeriodRange.Day -> 1
            else -> 0
        }
        val spaceBetween = if (data.selectedPeriod == PeriodRange.Week) {
            3.dp.toPx()
        } else {
            (contentWidth - (barWidth * barCount)) / (barCount - startPeriodOffset)
        }.coerceAtLeast(1.dp.toPx())
        // Only the corner radius is capped at 8 dp. Wide week bars keep their full width.
        val correctBarWidth = barWidth.coerceAtMost(8.dp.toPx())
        val barCorner = CornerRadius(correctBarWidth, correctBarWidth)
        // Each bar gets a negative height, so it grows upward from the baseline. The animated
        // result is scaled by the maximum height and clamped, so a zero result still shows a 2 dp
        // stub. For example, a result of 0.5 with a 200 px maximum gives a 100 px bar.
        animationList.forEachIndexed { index, it ->
            drawRoundRect(
                color = it.color.value,
                topLeft = Offset(
                    x = (barWidth + spaceBetween).coerceIn(0f, contentWidth) * index,
                    y = barsBottomYPx
                ),
                size = Size(
                    width = barWidth,
                    height = -1 * (barsMaxHeight * it.result.value.toFloat()).coerceIn(
                        barsMinHeight,
                        barsMaxHeight
                    )
                ),
                cornerRadius = barCorner
            )
        }
        // The max and average overlays are skipped entirely when the maximum is not positive.
        if (maxValueState.value.toFloat() > 0) {
            val actualOffsetPercent = avgPositionState.value.toFloat()
            val contentWidth = size.width
            val contentHeight = size.height
            val metricsTopMarginOffset = 14.dp.toPx()
            val barsBottomYOffset = contentHeight - 18.dp.toPx()
            val barsMaxTopOffset = contentHeight - 18.dp.toPx() - 14.dp.toPx()
            val barsStrokeWidthOffset = 1.dp.toPx()
            val metricVerticalPaddingOffset = 2.dp.toPx()
            val lineInsideGapPixelsOffset = 2.dp.toPx()
            // The max line and its labels appear only when the average position is positive. The
            // line sits at the same 14 dp top margin as the tallest bar.
            if (actualOffsetPercent > 0) {
                // Labels are placed so that their bottom edge sits 2 dp above the dashed line.
                val center = (metricsTopMarginOffset - metricVerticalPaddingOffset)
                drawText(
                    maxDescriptionLayout,
                    color = maxColor,
                    topLeft = Offset(0f, center - maxDescriptionLayout.size.height)
                )
                drawLine(
                    color = maxColor,
                    start = Offset.Zero.copy(y = metricsTopMarginOffset),
                    end = Offset(x = contentWidth, y = metricsTopMarginOffset),
                    strokeWidth = barsStrokeWidthOffset,
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(
                            lineInsideGapPixelsOffset,
                            lineInsideGapPixelsOffset
                        )
                    )
                )
                val iconSize = goalIcon.intrinsicSize
                // The inset moves the canvas origin, so the icon is drawn immediately left of the
                // value text, with a 2 dp gap.
                inset(
                    left = contentWidth - maxLayout.size.width - metricVerticalPaddingOffset - iconSize.width,
                    top = center - maxLayout.size.height,
                    right = 0f,
                    bottom = 0f
                ) {
                    with(goalIcon) {
                        draw(iconSize, colorFilter = ColorFilter.tint(maxColor))
                    }
                }
                drawText(
                    textLayoutResult = maxLayout,
                    color = maxColor,
                    topLeft = Offset(
                        x = contentWidth - maxLayout.size.width,
                        center - maxLayout.size.height
                    )
                )
            }
            // The average line is placed at (1 - position) of the usable height, measured from the
            // top, and clamped between the max line and 18 dp above the bottom. With a height of
            // 200 px at 1 px per dp, the usable height is 168, so a position of 0.5 gives y = 84.
            val topOffsetPx = ((1 - actualOffsetPercent) * barsMaxTopOffset)
                .coerceIn(metricsTopMarginOffset, barsBottomYOffset)
            // A position of 1 or more clamps the line onto the max line. In that case the average
            // is not drawn, so the two lines never overlap.
            if (topOffsetPx > metricsTopMarginOffset) {
                // The average labels sit below their line, starting 2 dp under it.
                val textTop = topOffsetPx + metricVerticalPaddingOffset
                drawText(avgDescriptionLayout, color = avgDescriptionColor, topLeft = Offset(0f, textTop))
                drawLine(
                    color = avgLineColor,
                    start = Offset.Zero.copy(y = topOffsetPx),
                    end = Offset(x = contentWidth, y = topOffsetPx),
                    strokeWidth = barsStrokeWidthOffset,
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(
                            lineInsideGapPixelsOffset,
                            lineInsideGapPixelsOffset
                        )
                    )
                )
                val iconSize = goalIcon.intrinsicSize
                inset(
                    left = contentWidth - avgLayout.size.width - metricVerticalPaddingOffset - iconSize.width,
                    top = textTop,
                    right = 0f,
                    bottom = 0f
                ) {
                    with(goalIcon) {
                        draw(iconSize, colorFilter = ColorFilter.tint(avgColor))
                    }
                }
                drawText(
                    textLayoutResult = avgLayout,
                    color = avgColor,
                    topLeft = Offset(x = contentWidth - avgLayout.size.width, textTop)
                )
            }
        }

        when (data.selectedPeriod) {
            PeriodRange.Day -> {
                val scaledWidth = scaledWidth()
                // The scaled width is split into 24 hour slots.
                val hourWidth = scaledWidth / 24
                val verticalPadding = 8.dp.toPx()
                val markHeight = 10.dp.toPx()
                val lineStroke = 1.dp.toPx()

                val labelHeight = divisionTexts.maxOfOrNull { (_, layout) -> layout.size.height } ?: 0
                val textTop = size.height - labelHeight

                // Bottom texts
                inset(left = 0f, top = textTop, right = 0f, bottom = 0f) {
                    // The label's position in the list sets its x: the first starts at the left
                    // edge, the second is centered, and the third ends at the right edge.
                    divisionTexts.forEachIndexed { i, (_, layout) ->
                        drawText(
                            layout,
                            color = avgColor,
                            topLeft = Offset((scaledWidth - layout.size.width) * (i * 0.5f), 0f)
                        )
                    }
                }

                // The bottom inset equals the label height plus the padding. Together with the top
                // inset, this leaves a band exactly one mark tall, just above the labels.
                val marksBottomInset = Rect(0f, textTop, size.width, size.height).height + verticalPadding
                inset(
                    left = 0f,
                    top = textTop - verticalPadding - markHeight,
                    right = 0f,
                    bottom = marksBottomInset
                ) {
                    for ((index, _) in divisionTexts) {
                        // Each label's paired number is multiplied by 12 hours, so 0, 1 and 2 land
                        // at the start, the middle and the end of the day.
                        val offset = index * hourWidth * 12
                        drawLine(
                            color = dividerColor,
                            start = Offset(offset, 0f),
                            end = Offset(offset, markHeight),
                            strokeWidth = lineStroke
                        )
                    }

                    // Dots for the hours without a mark
                    val lineOffset = (size.height * 0.5f)
                    // This gives 22 hours, skipping 0, 12 and 24, where full marks are already
                    // drawn. The dots sit halfway down the mark band, because size here is the
                    // inset area.
                    val indexes = (1..11) + (13..23)

                    drawPoints(
                        indexes.map { index -> Offset(index * hourWidth, lineOffset) },
                        pointMode = PointMode.Points,
                        color = avgLineColor,
                        strokeWidth = lineStroke
                    )
                }
            }

            PeriodRange.Week -> {
                val scaledWidth = scaledWidth()
                val verticalPadding = 8.dp.toPx()
                val markHeight = 10.dp.toPx()
                val lineStroke = 1.dp.toPx()
                // Each label gets an equal slot, and both the text and its tick are centered in
                // that slot.
                val itemWidth = scaledWidth / divisionTexts.size

                val labelHeight = divisionTexts.maxOfOrNull { (_, layout) -> layout.size.height } ?: 0
                val textBottom = drawScope.size.height.toFloat() - labelHeight

                val labelWidth = divisionTexts.maxOfOrNull { (_, layout) -> layout.size.width } ?: 0
                // Every label fits its slot, otherwise only every second one is drawn
                val saveTransition = labelWidth < itemWidth

                divisionTexts.forEachIndexed { i, (_, layout) ->
                    val offset = i * itemWidth
                    val tickX = offset + itemWidth * 0.5f
                    // When the widest label does not fit its slot, only even-indexed labels and
                    // ticks are drawn. For example, with 7 labels across 280 px, each slot is 40
                    // px; a 45 px label leaves only indices 0, 2, 4 and 6.
                    if (saveTransition || i % 2 == 0) {
                        drawText(
                            layout,
                            color = avgColor,
                            topLeft = Offset(offset + (itemWidth - layout.size.width) * 0.5f, textBottom)
                        )

                        // Ticks are 10 dp tall and end 8 dp above the label top.
                        drawLine(
                            color = dividerColor,
                            start = Offset(tickX, textBottom - verticalPadding - markHeight),
                            end = Offset(tickX, textBottom - verticalPadding),
                            strokeWidth = lineStroke
                        )
                    }
                }
            }

            PeriodRange.Month -> {
                val scaledWidth = scaledWidth()
                val verticalPadding = 8.dp.toPx()
                val markHeight = 10.dp.toPx()
                val lineStroke = 1.dp.toPx()

                // Slots follow the number of results, not the number of labels. The label's day
                // number is 1-based, so day 15 in 30 slots of 10 px starts at 140, with its tick
                // at 145.
                val itemWidth = scaledWidth / data.results.size

                val labelHeight = divisionTexts.maxOfOrNull { (_, l) -> l.size.height } ?: 0
                val textBottom = size.height - labelHeight

                // Bottom texts
                divisionTexts.map { (day, layout) ->
                    val offset = (day - 1) * itemWidth
                    val tickX = offset + itemWidth * 0.5f
                    val textOffset = offset + (itemWidth - layout.size.width) * 0.5f
                    drawText(layout, color = avgColor, topLeft = Offset(textOffset, textBottom))

                    drawLine(
                        color = dividerColor,
                        start = Offset(tickX, textBottom - verticalPadding - markHeight),
                        end = Offset(tickX, textBottom - verticalPadding),
                        strokeWidth = lineStroke
                    )
                }
            }

            PeriodRange.Year -> {
                val contentWidth = scaledWidth()
                val verticalPadding = 5.dp.toPx()
                val markHeight = 5.dp.toPx()
                val lineStroke = 1.dp.toPx()
                // The width is split into 12 month slots. Each tick sits 4 dp right of its slot's
                // start.
                val itemWidth = contentWidth / 12
                val extraOffsetForNumbers = 4.dp.toPx()

                val labelHeight = divisionTexts.maxOfOrNull { (_, l) -> l.size.height } ?: 0

                // Bottom texts
                val textBottom = drawScope.size.height.toFloat() - labelHeight
                divisionTexts.forEach { (index, layout) ->
                    val offset = (index.toFloat() * itemWidth) + extraOffsetForNumbers
                    // The first month's label is left-aligned at 0. The twelfth ends 4 dp past its
                    // tick, so with a 30 px slot at 1 px per dp, it ends at 338. All other labels
                    // are centered on their tick.
                    val textOffset = when (index) {
                        0 -> index.toFloat() * itemWidth
                        11 -> offset + extraOffsetForNumbers - layout.size.width
                        else -> offset - layout.size.width * 0.5f
                    }
                    drawText(
                        layout,
                        color = avgColor,
                        topLeft = Offset(textOffset, textBottom)
                    )
                    drawLine(
                        color = dividerColor,
                        start = Offset(offset, textBottom - verticalPadding - markHeight),
                        end = Offset(offset, textBottom - verticalPadding),
                        strokeWidth = lineStroke
                    )
                }
            }
        }
    }
}
