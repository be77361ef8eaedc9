/*
 * Draws a bar chart of best results for one insights item: rounded bars for each result, a dashed
 * top line with the period caption and a value, a dashed average line with its own value, and axis
 * labels and ticks laid out per selected period. BestResultChart reads theme colors and typography
 * and measures every label with one shared TextMeasurer. It animates the two shown values and the
 * line position with animateFloatAsState, and keeps the bar animations in a state object that a
 * LaunchedEffect replaces whenever data changes. All geometry is then computed inside a single
 * Canvas from its size, with chartWidth fixing the horizontal span that bars and labels share. The
 * preview functions feed sample items for every period and goal type.
 */
package tech.torravel.walkfit.features.history.statistics.components.best_results

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.LocalDate
import java.time.LocalTime
import java.time.Month
import java.util.Locale
import kotlinx.collections.immutable.toPersistentList
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.contentColorMedium
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.history.statistics.ui.insights.model.InsightsItem
import tech.torravel.walkfit.features.history.statistics.utils.formatUi
import tech.torravel.walkfit.features.history.statistics.utils.toFormattedDistance

/**
 * Day-of-month keys for the month axis. Each is both the label text and, minus one, the slot where
 * it is drawn, so 1 lands in the first slot and 28 in the twenty-eighth.
 */
val monthDays = listOf(1, 7, 14, 21, 28)
/**
 * Three labels for the day axis. Their list index (0, 1, 2) places them at the left edge, middle
 * and right edge, and puts ticks at hours 0, 12 and 24.
 */
val dayHours = listOf(LocalTime.MIN, LocalTime.NOON, LocalTime.MAX)

/**
 * The canvas must be at least 54dp tall: coerceIn throws when its lower bound exceeds its upper
 * one, and the bar clamp needs chartHeight (height minus 52dp) to be at least the 2dp minimum.
 * With the fixed aspect ratio, that means a width of roughly 116dp or more.
 */
@Composable
fun BestResultChart(
    data: InsightsItem.BestResults,
    modifier: Modifier = Modifier,
) {
    MaterialTheme.colors
    // Each theme lookup calls error(), which throws IllegalStateException, when the extra colors
    // in scope are not WalkExtraColors. The chart therefore renders only inside a theme that
    // provides them, and the same holds for the typography lookup below.
    val chartColor = (LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).chart
    MaterialTheme.colors
    val averageLineColor = (LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).averageLine
    MaterialTheme.colors
    val captionColor = (LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).caption
    MaterialTheme.colors
    val highlightColor = (LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).highlight
    // Used for the axis labels, the average value text and the icon beside it.
    val bgColor = contentColorMedium()
    // One measurer serves every label. The remember blocks below cache the measured layouts, and
    // the canvas draws them later.
    val textMeasurer = rememberTextMeasurer()
    MaterialTheme.typography
    val textStyle = (LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).chartLabel

    // Built once from the first data and colors. Later data reaches the bars only through the
    // LaunchedEffect below, which replaces this value. Reading animations.value inside the Canvas
    // makes the draw pass follow each replacement.
    val animations = remember {
        mutableStateOf(BestResultsAnimations(data, captionColor, chartColor))
    }

    // Value shown beside the top dashed line: selectedAverage for a month, minValue for other
    // periods. This value also gates the whole line block in the canvas, which is skipped while it
    // is not above zero.
    val maxValueAnimation = animateFloatAsState(
        targetValue = if (data.selectedPeriod == PeriodRange.Month) {
            data.selectedAverage
        } else {
            data.minValue
        },
        label = "Max value text animation"
    )
    // Keyed on the animated value, so the label is remeasured on every animation frame. with()
    // makes the float the receiver of toFormattedDistance, which formats it for the goal type and
    // units.
    val maxValueText = remember(maxValueAnimation.value, data.goalType, data.units) {
        with(maxValueAnimation.value) {
            textMeasurer.measure(
                text = toFormattedDistance(
                    goalType = data.goalType,
                    units = data.units,
                ),
                maxLines = 1,
                style = textStyle,
            )
        }
    }
    // Animated ratio maxValue / minValue; it places the average line and decides whether the top
    // line is drawn. With the previews' minValue 2 and maxValue 10 it settles at 5. That draws the
    // top line and pushes the average line up onto it, so the average line is hidden. A ratio of
    // 0.5 would put the average line at half of linesRange from the canvas top.
    val maxValueFraction = animateFloatAsState(
        targetValue = data.maxValue / data.minValue,
        label = "Average line position animation"
    )

    // Value shown beside the average line: maxDailyAverage for a month, maxValue for other
    // periods.
    val averageValueAnimation = animateFloatAsState(
        targetValue = if (data.selectedPeriod == PeriodRange.Month) {
            data.maxDailyAverage
        } else {
            data.maxValue
        },
        label = "Average value text animation"
    )
    val averageValueText = remember(averageValueAnimation.value, data.goalType, data.units) {
        with(averageValueAnimation.value) {
            textMeasurer.measure(
                text = toFormattedDistance(
                    goalType = data.goalType,
                    units = data.units,
                ),
                maxLines = 1,
                style = textStyle,
            )
        }
    }
    // Caption drawn under the average line. It is remeasured only when the resolved string
    // changes.
    val averageString = stringResource(R.string.insights_best_results_avg)
    val averageText = remember(averageString) {
        textMeasurer.measure(
            text = averageString,
            maxLines = 1,
            style = textStyle,
        )
    }

    // Caption above the top line, picked per period. The when is an exhaustive expression over
    // PeriodRange, so any new range needs its own branch here before the code compiles.
    val periodString = stringResource(
        when (data.selectedPeriod) {
            PeriodRange.Day -> R.string.insights_best_hour
            PeriodRange.Week -> R.string.insights_best_day
            PeriodRange.Month -> R.string.insights_best_week
            PeriodRange.Year -> R.string.insights_best_month
        }
    )
    val periodText = remember(periodString) {
        textMeasurer.measure(
            text = periodString,
            style = textStyle,
            maxLines = 1,
        )
    }

    // One painter serves both value rows; each draw call tints it with its own color.
    val iconPainter = rememberImageVector(data.goalType)

    // Keyed on data, so this runs on first composition and again whenever a non-equal item
    // arrives. It stores the object returned by updateAndAnimate, and the canvas then reads the
    // new bar list from it.
    LaunchedEffect(data) {
        animations.value = animations.value.updateAndAnimate(data, captionColor, chartColor)
    }

    // Axis labels as (key, measured text) pairs, rebuilt only when data changes. The key means
    // something different per period: a position among three fixed times for Day, the result index
    // for Week and Year, and the day of month for Month. Each drawing branch below reads the key
    // in its own way.
    val bottomInfo = remember(data) {
        when (data.selectedPeriod) {
            PeriodRange.Day -> dayHours.mapIndexed { index, time ->
                index to textMeasurer.measure(
                    text = time.formatUi(),
                    style = textStyle,
                    maxLines = 1,
                )
            }
            // One label per result: the short weekday name in the default locale's language,
            // upper-cased. A week of seven results yields seven labels.
            PeriodRange.Week -> data.results.mapIndexed { index, day ->
                index to textMeasurer.measure(
                    text = day.date.dayOfWeek
                        .getDisplayName(
                            java.time.format.TextStyle.SHORT,
                            Locale(Locale.getDefault().language)
                        ).uppercase(),
                    style = textStyle,
                    maxLines = 1,
                )
            }
            PeriodRange.Month -> monthDays.map {
                it to textMeasurer.measure(
                    text = it.toString(),
                    style = textStyle,
                    maxLines = 1,
                )
            }
            // At most three month labels, with duplicates removed: the first result unless it is
            // December, the first January, and the last result unless it is February. For twelve
            // months starting in January, the first entry and the January entry are the same date,
            // so labels sit at indexes 0 and 11. For twelve months starting in August, labels sit
            // at 0, 5 (January) and 11.
            PeriodRange.Year -> listOfNotNull(
                data.results.firstOrNull()?.date?.takeIf { it.month != Month.DECEMBER },
                data.results.firstOrNull { it.date.month == Month.JANUARY }?.date,
                data.results.lastOrNull()?.date?.takeIf { it.month != Month.FEBRUARY },
            )
                .distinct()
                .map { date ->
                    val index = data.results.indexOfFirst { it.date == date }
                    // Two-line text with the month name over the year. Alignment follows the
                    // index: the first slot's text is left-aligned and the twelfth slot's is
                    // right-aligned, matching the x rules in the Year drawing branch.
                    index to textMeasurer.measure(
                        text = "${
                            date.month
                                .getDisplayName(
                                    java.time.format.TextStyle.SHORT,
                                    Locale(Locale.getDefault().language),
                                )
                        }\n${date.year}",
                        maxLines = 2,
                        style = textStyle.copy(
                            textAlign = when (index) {
                                0 -> TextAlign.Start
                                11 -> TextAlign.End
                                else -> TextAlign.Center
                            },
                        )
                    )
                }
        }
    }

    Column(modifier = modifier) {
        // Height follows width through the aspect ratio, so at 400dp wide the canvas is about
        // 186.5dp tall.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.1449275f),
        ) {
            val barAnimations = animations.value.animations
            val chartWidth = chartWidth()
            // Bars stand on a baseline 38dp above the canvas bottom, leaving room for ticks and
            // labels. They can grow up to 14dp below the top, which is exactly where the top
            // dashed line is drawn.
            val barsBottom = size.height - 38.dp.toPx()
            val chartHeight = size.height - 38.dp.toPx() - 14.dp.toPx()
            // Floor for bar height, so a zero result still shows a 2dp stub.
            val minBarHeight = 2.dp.toPx()
            val barsCount = barAnimations.size

            // A week splits the chart width evenly among its bars after subtracting fixed gaps;
            // the gap is converted with dpToPx and truncated to whole pixels. Other periods use
            // fixed 8dp bars and stretch the gaps instead.
            val barWidth = if (data.selectedPeriod == PeriodRange.Week) {
                (chartWidth - 3f.dpToPx().toInt() * (barsCount - 1)) / barsCount
            } else {
                8.dp.toPx()
            }
            // Hour bars have no gap after the last one
            val gapsCountOffset = when (data.selectedPeriod) {
                PeriodRange.Day -> 1f
                else -> 0f
            }
            // For other periods the gap is the leftover width divided by the gap count. With a
            // chart width of about 327.7dp and 31 month bars: (327.7 - 248) / 31 ≈ 2.57dp. With 12
            // year bars: (327.7 - 96) / 12 ≈ 19.3dp, which makes the bar pitch exactly one twelfth
            // of the chart width.
            val spaceWidth = if (data.selectedPeriod == PeriodRange.Week) {
                3.dp.toPx()
            } else {
                (chartWidth - barWidth * barsCount) / (barsCount - gapsCountOffset)
            }
            // Keeps at least 1dp between bars. When the bars do not fit, the computed gap is
            // negative before this clamp.
            val barSpacing = spaceWidth.coerceAtLeast(1.dp.toPx())
            // Caps the corner radius at both 8dp and the bar width.
            val cornerRadiusSize = barWidth.coerceAtMost(8.dp.toPx())
            val cornerRadius = CornerRadius(cornerRadiusSize, cornerRadiusSize)

            // Each bar starts at its index times the pitch and is drawn with a negative height, so
            // it grows upward from barsBottom. The animated height is a fraction of chartHeight
            // clamped to between 2dp and chartHeight, so fractions above 1 are cut off at the top
            // line.
            barAnimations.forEachIndexed { index, animation ->
                drawRoundRect(
                    color = animation.color.value,
                    topLeft = Offset((barWidth + barSpacing).coerceIn(0f, chartWidth) * index, barsBottom),
                    size = Size(
                        barWidth,
                        (animation.height.value * chartHeight).coerceIn(minBarHeight, chartHeight) * -1
                    ),
                    cornerRadius = cornerRadius,
                )
            }

            // Vertical layout: the top line sits 14dp from the top, and the average line is placed
            // within linesRange. That position is clamped between the top line and a point 18dp
            // above the bottom.
            if (maxValueAnimation.value > 0f) {
                val averagePosition = maxValueFraction.value
                val width = size.width
                val height = size.height
                val maxLineY = 14.dp.toPx()
                val lowestLineY = height - 18.dp.toPx()
                val linesRange = height - 18.dp.toPx() - 14.dp.toPx()
                val lineWidth = 1.dp.toPx()
                val textPadding = 2.dp.toPx()
                val dashSize = 2.dp.toPx()

                // The top line, period caption and top value are drawn only when the ratio is
                // positive. The caption and the value both end 2dp above the line.
                if (averagePosition > 0f) {
                    val textBottom = maxLineY - textPadding
                    drawText(
                        textLayoutResult = periodText,
                        color = captionColor,
                        topLeft = Offset(0f, textBottom - periodText.size.height)
                    )
                    drawLine(
                        color = captionColor,
                        start = Offset(0f, maxLineY),
                        end = Offset(width, maxLineY),
                        strokeWidth = lineWidth,
                        pathEffect = PathEffect.dashPathEffect(
                            intervals = floatArrayOf(dashSize, dashSize),
                            phase = 0f,
                        )
                    )
                    // The icon's top is aligned with the value text's top, and the icon sits just
                    // left of the text with a 2dp gap. inset moves the origin so the painter draws
                    // at its intrinsic 12dp size at that spot.
                    val iconY = textBottom - maxValueText.size.height
                    val iconX = width - maxValueText.size.width - textPadding - iconPainter.intrinsicSize.width
                    inset(left = iconX, top = iconY, right = 0f, bottom = 0f) {
                        with(iconPainter) {
                            draw(
                                size = iconPainter.intrinsicSize,
                                colorFilter = ColorFilter.tint(captionColor),
                            )
                        }
                    }
                    drawText(
                        textLayoutResult = maxValueText,
                        color = captionColor,
                        topLeft = Offset(
                            width - maxValueText.size.width,
                            textBottom - maxValueText.size.height,
                        )
                    )
                }
                // Maps the ratio to a y position as (1 - ratio) * linesRange, so a ratio of 0
                // gives linesRange and larger ratios move the line up. coerceIn throws if
                // lowestLineY is above… below maxLineY, which would happen on a canvas shorter
                // than 32dp.
                val averageLineY = ((1f - averagePosition) * linesRange).coerceIn(maxLineY, lowestLineY)
                // When the line is clamped onto the top line, the average line and its labels are
                // left out, so they never overlap the top labels. Otherwise everything here hangs
                // 2dp below the line.
                if (averageLineY > maxLineY) {
                    val textTop = averageLineY + textPadding
                    drawText(
                        textLayoutResult = averageText,
                        color = highlightColor,
                        topLeft = Offset(0f, textTop)
                    )
                    drawLine(
                        color = averageLineColor,
                        start = Offset(0f, averageLineY),
                        end = Offset(width, averageLineY),
                        strokeWidth = lineWidth,
                        pathEffect = PathEffect.dashPathEffect(
                            intervals = floatArrayOf(dashSize, dashSize),
                            phase = 0f,
                        )
                    )
                    // Same icon-and-value arrangement as the top line, but tinted with bgColor,
                    // while the caption on the left uses highlightColor.
                    val iconX = width - averageValueText.size.width - textPadding - iconPainter.intrinsicSize.width
                    inset(left = iconX, top = textTop, right = 0f, bottom = 0f) {
                        with(iconPainter) {
                            draw(
                                size = iconPainter.intrinsicSize,
                                colorFilter = ColorFilter.tint(bgColor),
                            )
                        }
                    }
                    drawText(
                        textLayoutResult = averageValueText,
                        color = bgColor,
                        topLeft = Offset(width - averageValueText.size.width, textTop)
                    )
                }
            }

            // In every branch, labels sit at the canvas bottom with their top set by the tallest
            // label; ticks sit above the labels, separated by tickPadding.
            when (data.selectedPeriod) {
                // Three labels placed at fractions 0, 0.5 and 1 of the free width: index 0
                // left-aligned at x = 0, index 1 centered, and index 2 right-aligned at the chart
                // width.
                PeriodRange.Day -> {
                    val labelsWidth = chartWidth()
                    val hourWidth = labelsWidth / 24
                    val tickPadding = 8.dp.toPx()
                    val tickHeight = 10.dp.toPx()
                    val lineWidth = 1.dp.toPx()
                    val labelsTop = size.height - (bottomInfo.maxOfOrNull { it.second.size.height } ?: 0)
                    inset(left = 0f, top = labelsTop, right = 0f, bottom = 0f) {
                        bottomInfo.forEachIndexed { index, (_, text) ->
                            drawText(
                                textLayoutResult = text,
                                color = bgColor,
                                topLeft = Offset((labelsWidth - text.size.width) * (index * 0.5f), 0f)
                            )
                        }
                    }
                    // The insets shrink the drawing area to exactly tickHeight: labelsTop minus
                    // ticksTop minus tickPadding. As a result, dotsY below falls on the ticks'
                    // midpoint.
                    val ticksBottomInset = Rect(0f, labelsTop, size.width, size.height).height + tickPadding
                    val ticksTop = labelsTop - tickPadding - tickHeight
                    inset(left = 0f, top = ticksTop, right = 0f, bottom = ticksBottomInset) {
                        // Keys 0, 1 and 2 map to hours 0, 12 and 24, so ticks land at the left
                        // edge, the center and the right edge of the chart width.
                        bottomInfo.forEach { (hour, _) ->
                            val tickX = hour * hourWidth * 12
                            drawLine(
                                color = chartColor,
                                start = Offset(tickX, 0f),
                                end = Offset(tickX, tickHeight),
                                strokeWidth = lineWidth,
                            )
                        }
                        // Dots mark every hour except 0, 12 and 24, where the ticks stand.
                        val dotsY = size.height * 0.5f
                        drawPoints(
                            points = ((1..11) + (13..23)).map { Offset(it * hourWidth, dotsY) },
                            pointMode = PointMode.Points,
                            color = averageLineColor,
                            strokeWidth = lineWidth,
                        )
                    }
                }
                // Each label gets an equal slot of the chart width; seven labels over about
                // 327.7dp give slots of about 46.8dp.
                PeriodRange.Week -> {
                    val labelsWidth = chartWidth()
                    val tickPadding = 8.dp.toPx()
                    val tickHeight = 10.dp.toPx()
                    val lineWidth = 1.dp.toPx()
                    val itemWidth = labelsWidth / bottomInfo.size
                    val labelsTop = size.height - (bottomInfo.maxOfOrNull { it.second.size.height } ?: 0)
                    // If any label is at least as wide as a slot, only even indexes (0, 2, 4 and 6
                    // for a week) get a label and tick, so neighbouring labels do not collide.
                    val showAllLabels = (bottomInfo.maxOfOrNull { it.second.size.width } ?: 0) < itemWidth
                    bottomInfo.forEachIndexed { index, (_, text) ->
                        val itemX = index * itemWidth
                        val centerX = itemWidth * 0.5f + itemX
                        if (showAllLabels || index % 2 == 0) {
                            drawText(
                                textLayoutResult = text,
                                color = bgColor,
                                topLeft = Offset((itemWidth - text.size.width) * 0.5f + itemX, labelsTop)
                            )
                            val tickBottom = labelsTop - tickPadding
                            drawLine(
                                color = chartColor,
                                start = Offset(centerX, tickBottom - tickHeight),
                                end = Offset(centerX, tickBottom),
                                strokeWidth = lineWidth,
                            )
                        }
                    }
                }
                // Slots are sized by the number of results, not by the month's calendar length.
                // With 31 results a slot is about 10.57dp, and label 14 is centered at about
                // 142.7dp. All five labels are always drawn.
                PeriodRange.Month -> {
                    val daysCount = data.results.size
                    val labelsWidth = chartWidth()
                    val tickPadding = 8.dp.toPx()
                    val tickHeight = 10.dp.toPx()
                    val lineWidth = 1.dp.toPx()
                    val itemWidth = labelsWidth / daysCount
                    val labelsTop = size.height - (bottomInfo.maxOfOrNull { it.second.size.height } ?: 0)
                    bottomInfo.map { (day, text) ->
                        val itemX = (day - 1) * itemWidth
                        val centerX = itemWidth * 0.5f + itemX
                        drawText(
                            textLayoutResult = text,
                            color = bgColor,
                            topLeft = Offset((itemWidth - text.size.width) * 0.5f + itemX, labelsTop)
                        )
                        val tickBottom = labelsTop - tickPadding
                        drawLine(
                            color = chartColor,
                            start = Offset(centerX, tickBottom - tickHeight),
                            end = Offset(centerX, tickBottom),
                            strokeWidth = lineWidth,
                        )
                    }
                }
                // The month width is one twelfth of the chart width, which equals the bar pitch
                // for 12 bars. Adding tickOffset, half of the 8dp bar, puts each tick at its bar's
                // center.
                PeriodRange.Year -> {
                    val labelsWidth = chartWidth()
                    val tickPadding = 5.dp.toPx()
                    val tickHeight = 5.dp.toPx()
                    val lineWidth = 1.dp.toPx()
                    val monthWidth = labelsWidth / 12
                    val tickOffset = 4.dp.toPx()
                    val labelsTop = size.height - (bottomInfo.maxOfOrNull { it.second.size.height } ?: 0)
                    for ((index, text) in bottomInfo) {
                        val monthX = index * monthWidth
                        val tickX = monthX + tickOffset
                        // The first label starts at the slot edge, the twelfth ends at its bar's
                        // right edge, and the others are centered on their tick, so the edge
                        // labels stay inside the chart span.
                        val textX = when (index) {
                            0 -> monthX
                            11 -> tickX + tickOffset - text.size.width
                            else -> tickX - text.size.width * 0.5f
                        }
                        drawText(
                            textLayoutResult = text,
                            color = bgColor,
                            topLeft = Offset(textX, labelsTop)
                        )
                        val tickBottom = labelsTop - tickPadding
                        drawLine(
                            color = chartColor,
                            start = Offset(tickX, tickBottom - tickHeight),
                            end = Offset(tickX, tickBottom),
                            strokeWidth = lineWidth,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Share of the canvas width used by bars and axis labels; at 400dp wide it is about 327.7dp. The
 * dashed lines and right-aligned value texts use the full width instead.
 */
fun DrawScope.chartWidth(): Float = size.width * 0.81935483f

/**
 * Loads the vector for the goal type and wraps it in a painter with a fixed 12dp default size,
 * keeping the vector's own viewport. Every goal's icon therefore draws at the same 12dp size.
 */
@Composable
private inline fun rememberImageVector(goalType: GoalType): VectorPainter {
    val imageVector = ImageVector.vectorResource(
        id = when (goalType) {
            GoalType.Steps -> R.drawable.ic_steps_24
            GoalType.Calories -> R.drawable.ic_calories_24
            GoalType.Distance -> R.drawable.ic_route_12
            GoalType.Time -> R.drawable.ic_clock_16
        }
    )
    return rememberVectorPainter(
        defaultWidth = 12.dp,
        defaultHeight = 12.dp,
        viewportWidth = imageVector.viewportWidth,
        viewportHeight = imageVector.viewportHeight,
        name = imageVector.name,
        content = { _, _ -> RenderVectorGroup(group = imageVector.root) },
    )
}

/**
 * Four day charts, one per goal type, each with 17 identical results on the same date.
 */
@Composable
@Preview(widthDp = 400, heightDp = 240)
private fun DayPreview() = ThemedSurface {
    listOf(500f, 4000f, 3000f, 4000f).mapIndexed { index, average ->
        InsightsItem.BestResults(
            id = 2,
            selectedPeriod = PeriodRange.Day,
            selectedDate = LocalDate.of(2024, 7, 1),
            selectedAverage = 4f,
            minValue = 2f,
            maxValue = 10f,
            goalType = when (index) {
                1 -> GoalType.Calories
                2 -> GoalType.Distance
                3 -> GoalType.Time
                else -> GoalType.Steps
            },
            units = Units.default,
            results = List(size = 17) {
                InsightsItem.BestResults.PeriodData(
                    average = average,
                    date = LocalDate.of(2024, 7, 1),
                )
            }.toPersistentList(),
        )
    }.forEach {
        BestResultChart(
            data = it,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Four week charts, one per goal type, each with seven consecutive days whose averages rise by 10.
 */
@Composable
@Preview(widthDp = 400, heightDp = 240)
private fun WeekPreview() = ThemedSurface {
    List(size = 4) { it }.map { index ->
        InsightsItem.BestResults(
            id = 2,
            selectedPeriod = PeriodRange.Week,
            selectedDate = LocalDate.of(2024, 7, 1),
            selectedAverage = 4f,
            minValue = 2f,
            maxValue = 10f,
            goalType = when (index) {
                1 -> GoalType.Calories
                2 -> GoalType.Distance
                3 -> GoalType.Time
                else -> GoalType.Steps
            },
            units = Units.default,
            results = List(size = 7) {
                InsightsItem.BestResults.PeriodData(
                    average = (1700 + it * 10).toFloat(),
                    date = LocalDate.of(2024, 7, 1).plusDays(it.toLong()),
                )
            }.toPersistentList(),
        )
    }.forEach {
        BestResultChart(
            data = it,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Four month charts of consecutive days. The last one has 35 results, which narrows the month
 * label slots.
 */
@Composable
@Preview(widthDp = 400, heightDp = 240)
private fun MonthPreview() = ThemedSurface {
    listOf(3000f, 4000f, 3000f, 4000f).mapIndexed { index, average ->
        InsightsItem.BestResults(
            id = 2,
            selectedPeriod = PeriodRange.Month,
            selectedDate = LocalDate.of(2024, 7, 1),
            selectedAverage = 4f,
            minValue = 2f,
            maxValue = 10f,
            goalType = when (index) {
                1 -> GoalType.Calories
                2 -> GoalType.Distance
                3 -> GoalType.Time
                else -> GoalType.Steps
            },
            units = Units.default,
            results = List(
                size = when (index) {
                    3 -> 35
                    else -> 31
                }
            ) {
                InsightsItem.BestResults.PeriodData(
                    average = average,
                    date = LocalDate.of(2024, 7, 1).plusDays(it.toLong()),
                )
            }.toPersistentList(),
        )
    }.forEach { chart ->
        BestResultChart(
            data = chart,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Twelve months starting in January, giving labels at indexes 0 and 11.
 */
@Composable
@Preview(widthDp = 400, heightDp = 240)
private fun StartYearPreview() = ThemedSurface {
    InsightsItem.BestResults(
        id = 2,
        selectedPeriod = PeriodRange.Year,
        selectedDate = LocalDate.of(2024, 7, 1),
        selectedAverage = 4f,
        minValue = 2f,
        maxValue = 10f,
        goalType = GoalType.Steps,
        units = Units.default,
        results = List(size = 12) {
            InsightsItem.BestResults.PeriodData(
                average = 4000f,
                date = LocalDate.of(2024, 1, 1).plusMonths(it.toLong()),
            )
        }.toPersistentList(),
    ).let {
        BestResultChart(
            data = it,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Twelve months starting in August, giving three labels at indexes 0, 5 and 11.
 */
@Composable
@Preview(widthDp = 400, heightDp = 240)
private fun DefaultYearPreview() = ThemedSurface {
    InsightsItem.BestResults(
        id = 2,
        selectedPeriod = PeriodRange.Year,
        selectedDate = LocalDate.of(2024, 7, 1),
        selectedAverage = 4f,
        minValue = 2f,
        maxValue = 10f,
        goalType = GoalType.Steps,
        units = Units.default,
        results = List(size = 12) {
            InsightsItem.BestResults.PeriodData(
                average = 4000f,
                date = LocalDate.of(2023, 8, 1).plusMonths(it.toLong()),
            )
        }.toPersistentList(),
    ).let {
        BestResultChart(
            data = it,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Twelve months starting in January, giving labels at indexes 0 and 11 as in StartYearPreview.
 */
@Composable
@Preview(
    widthDp = 400,
    heightDp = 240,
)
private fun EndYearPreview() = ThemedSurface {
    InsightsItem.BestResults(
        id = 2,
        selectedPeriod = PeriodRange.Year,
        selectedDate = LocalDate.of(2024, 7, 1),
        selectedAverage = 4f,
        minValue = 2f,
        maxValue = 10f,
        goalType = GoalType.Steps,
        units = Units.default,
        results = List(size = 12) {
            InsightsItem.BestResults.PeriodData(
                average = 4000f,
                date = LocalDate.of(2023, 1, 1).plusMonths(it.toLong()),
            )
        }.toPersistentList(),
    ).let {
        BestResultChart(
            data = it,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
