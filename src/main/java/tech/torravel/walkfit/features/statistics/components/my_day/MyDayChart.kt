/*
 * Draws a 24-hour line chart comparing today's hourly values with average ones, with midnight,
 * noon and end-of-day labels, a current-time line and a dot where it crosses today's line. Both
 * input maps are scaled by their shared maximum into 0..1 fractions held in Animatables, which a
 * LaunchedEffect animates whenever the inputs change. The Canvas reads those animatables while
 * drawing, turning them into pixel offsets and then paths, so it redraws as the animations run.
 */
package tech.torravel.walkfit.features.statistics.components.my_day

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import java.time.LocalTime
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentHashMapOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.theme.mediumContentColor
import tech.torravel.walkfit.features.statistics.R
import tech.torravel.walkfit.features.statistics.utils.formatTime

@Composable
internal fun MyDayChart(
    currentTime: ImmutableHolder<LocalTime>,
    todayHourSplits: PersistentMap<Int, Float>,
    averageHourSplits: PersistentMap<Int, Float>,
    modifier: Modifier = Modifier
) {
    val currentTimeColor = colorResource(R.color.current_time_color)

    val gridLineColor = colorResource(id = R.color.my_day_chart_line_color)

    val dotStrokeColor = colorResource(id = R.color.my_day_chart_dots_stroke_color)

    val averageLineColor = colorResource(id = 2131099858)

    val labelColor = mediumContentColor()

    // Fails with an IllegalStateException when the theme does not provide WalkExtraColors.
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

    val dotColor = colorResource(id = 2131100555)

    val backgroundColor = MaterialTheme.colors.background

    val textMeasurer = rememberTextMeasurer()

    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

    // Remeasured only when the currentTime key changes; the three fixed labels below are measured
    // once.
    val currentTimeLayout = remember(currentTime) {
        textMeasurer.measureHourLabel(extraTypography.captionMedium, currentTime.value)
    }

    val midnightLayout = remember {
        textMeasurer.measureHourLabel(extraTypography.captionMedium, LocalTime.MIN)
    }

    val noonLayout = remember {
        textMeasurer.measureHourLabel(extraTypography.captionMedium, LocalTime.NOON)
    }

    val endDayLayout = remember {
        textMeasurer.measureHourLabel(extraTypography.captionMedium, LocalTime.MAX)
    }

    // One maximum for both series keeps them on the same scale; for example, a today maximum of
    // 300 and an average maximum of 200 give 300, so a today value of 150 becomes 0.5. Empty maps
    // give 0, which later turns every fraction into 0 rather than dividing by zero.
    val valuesMax = remember(todayHourSplits, averageHourSplits) {
        val values = todayHourSplits.values + averageHourSplits.values
        if (values.isNotEmpty()) values.max() else 0f
    }

    // Created once at the starting fractions, so the first frame shows final heights and the first
    // effect run has nothing to animate.
    val animationsState = remember {
        mutableStateOf(
            Animations(
                todayHourSplits = todayHourSplits.toAnimatables(null, valuesMax),
                averageHourSplits = averageHourSplits.toAnimatables(null, valuesMax),
            )
        )
    }

    // Hours already present keep their Animatable and move from their old fraction, new hours
    // start directly at their new fraction, and hours no longer present are dropped. A change to
    // either key cancels the previous run and its animations.
    LaunchedEffect(todayHourSplits, averageHourSplits) {
        val todaySplitElements = todayHourSplits.toAnimatables(
            animationsMap = animationsState.value.todayHourSplits,
            valuesMax = valuesMax,
        )
        val averageSplitElements = averageHourSplits.toAnimatables(
            animationsMap = animationsState.value.averageHourSplits,
            valuesMax = valuesMax,
        )
        // The new animatables are published before animating, so the Canvas draws the same objects
        // that animateChart moves.
        animationsState.value = Animations(todaySplitElements, averageSplitElements)
        // animateChart only launches child coroutines, so both series animate at the same time
        // instead of one after the other.
        animateChart(todaySplitElements, todayHourSplits, valuesMax)
        animateChart(averageSplitElements, averageHourSplits, valuesMax)
    }

    // For example, a width of 480 gives an hourWidth of 20, and hour 3 sits at 3 × 20 + 10 = 70;
    // the baseline sits one midnight-label height above the bottom, leaving the labels room
    // underneath it.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(2.0555556f)
            .background(backgroundColor, RectangleShape),
        onDraw = {
            val horizontalLineHeight = size.height - midnightLayout.size.height
            val hourWidth = size.width / 24f

            // X position of every hour, centered inside its slot
            val hourPositions = buildMap<Int, Float> {
                for (hour in 0 until 24) {
                    put(hour, hourWidth * hour + hourWidth / 2f)
                }
            }

            drawLine(
                color = gridLineColor,
                strokeWidth = 1.dp.toPx(),
                start = Offset(0f, horizontalLineHeight),
                end = Offset(size.width, horizontalLineHeight)
            )

            drawText(
                textLayoutResult = midnightLayout,
                color = labelColor,
                topLeft = Offset(0f, horizontalLineHeight)
            )

            drawText(
                textLayoutResult = noonLayout,
                color = labelColor,
                topLeft = Offset((size.width - noonLayout.size.width) / 2f, horizontalLineHeight)
            )

            drawText(
                textLayoutResult = endDayLayout,
                color = labelColor,
                topLeft = Offset(size.width - endDayLayout.size.width, horizontalLineHeight)
            )

            val todayHourSplitOffsets = animationsState.value.todayHourSplits.toOffsetMap(
                hourPositions = hourPositions,
                horizontalLineHeight = horizontalLineHeight
            )

            val averageHourSplitOffsets = animationsState.value.averageHourSplits.toOffsetMap(
                hourPositions = hourPositions,
                horizontalLineHeight = horizontalLineHeight
            )

            drawPath(
                path = averageHourSplitOffsets.toChartPath(horizontalLineHeight),
                color = averageLineColor,
                style = Stroke(width = 2.dp.toPx())
            )

            drawPath(
                path = todayHourSplitOffsets.toChartPath(horizontalLineHeight),
                color = extraColors.chartColor,
                style = Stroke(width = 2.dp.toPx())
            )

            val time = currentTime.value
            val lineX = size.width * (time.hour + time.minute / 60f) / 24f
            val timeLine = Offset(lineX, 0f) to Offset(lineX, horizontalLineHeight)

            drawLine(
                color = currentTimeColor,
                strokeWidth = 1.dp.toPx(),
                start = timeLine.first,
                end = timeLine.second
            )

            val labelTopLeft = Offset(
                x = (lineX - currentTimeLayout.size.width / 2f)
                    .coerceIn(0f, (size.width - currentTimeLayout.size.width).coerceAtLeast(0f)),
                y = horizontalLineHeight
            )

            // Hides the hour labels underneath the current time label
            drawRect(
                color = backgroundColor,
                topLeft = labelTopLeft,
                size = Size(
                    currentTimeLayout.size.width.toFloat(),
                    currentTimeLayout.size.height.toFloat()
                )
            )

            drawText(
                textLayoutResult = currentTimeLayout,
                color = currentTimeColor,
                topLeft = labelTopLeft
            )

            drawCurrentTimeDot(
                offsets = todayHourSplitOffsets,
                time = time,
                outerColor = dotStrokeColor,
                timeLine = timeLine,
                innerColor = dotColor
            )
        }
    )
}

/**
 * A single line keeps label heights fixed, and the baseline layout depends on them.
 */
private fun TextMeasurer.measureHourLabel(style: TextStyle, time: LocalTime): TextLayoutResult {
    return measure(
        text = time.formatTime(),
        style = style,
        maxLines = 1
    )
}

/**
 * Targets use the same value / valuesMax scaling as toAnimatables, so an unchanged value keeps its
 * current fraction.
 */
private fun CoroutineScope.animateChart(
    animations: PersistentMap<Int, Animatable<Float, AnimationVector1D>>,
    hourSplits: PersistentMap<Int, Float>,
    valuesMax: Float
) {
    animations.forEach { (hour, animatable) ->
        val value = hourSplits[hour]
        if (value != null) {
            // One coroutine per hour lets all hours animate in parallel within the caller's scope.
            launch {
                animatable.animateTo(if (valuesMax > 0f) value / valuesMax else 0f)
            }
        }
    }
}

/**
 * A fraction of 0 lies on the baseline and 1 at the top edge; with a baseline of 200, 0.25 gives y
 * = 200 − 50 = 150. getValue throws for any hour key outside 0 to 23.
 */
private fun PersistentMap<Int, Animatable<Float, AnimationVector1D>>.toOffsetMap(
    hourPositions: Map<Int, Float>,
    horizontalLineHeight: Float
): Map<Int, Offset> {
    return this.mapValues { entry ->
        val hour = entry.key
        val fraction = entry.value.value

        val x = hourPositions.getValue(hour)
        val y = horizontalLineHeight - (fraction * horizontalLineHeight)

        Offset(x, y)
    }
}

/**
 * The path starts at the left end of the baseline and joins the points in the map's iteration
 * order.
 */
private fun Map<Int, Offset>.toChartPath(horizontalLineHeight: Float): Path {
    return Path().apply {
        moveTo(0f, horizontalLineHeight)

        this@toChartPath.forEach { (_, offset) ->
            lineTo(offset.x, offset.y)
        }
    }
}

/**
 * Draws a dot where the current time line crosses the chart segment around the current hour.
 */
private fun DrawScope.drawCurrentTimeDot(
    offsets: Map<Int, Offset>,
    time: LocalTime,
    outerColor: Color,
    timeLine: Pair<Offset, Offset>,
    innerColor: Color
) {
    // Last point at or left of the current time line, kept only when a later point follows it
    var previousEntry: Map.Entry<Int, Offset>? = null
    // previousEntry is cleared when the entries run out, so it stays set only when a point right
    // of the line follows it.
    val iterator = offsets.entries.iterator()
    while (true) {
        if (!iterator.hasNext()) {
            previousEntry = null
            break
        }
        val entry = iterator.next()
        if (entry.value.x <= timeLine.first.x) {
            previousEntry = entry
        } else if (previousEntry != null) {
            break
        }
    }
    val previous = previousEntry?.value
    // next is the first point right of the line in iteration order.
    val next = offsets.entries.firstOrNull { it.value.x > timeLine.first.x }?.value

    // No dot is drawn when the time line is left of the first point or at or right of the last one.
    if (previous != null && next != null) {
        // The line through the current-time line and the segment from previous to next is solved
        // by Cramer's rule. With a baseline H, a1 = H and b1 = 0, so delta = H × (previous.x −
        // next.x) and the x result reduces to the line's own x, while y is where the segment
        // reaches that x.
        val (o1, p1) = timeLine
        // Get A,B,C of first line - points : o1 ----> p1
        val a1 = p1.y - o1.y
        val b1 = o1.x - p1.x
        val c1 = a1 * (o1.x) + b1 * (o1.y)
        // Get A,B,C of second line - points : previous ----> next
        val a2 = next.y - previous.y
        val b2 = previous.x - next.x
        val c2 = a2 * (previous.x) + b2 * (previous.y)
        val delta = a1 * b2 - a2 * b1
        val intersection = Offset(
            (b2 * c1 - b1 * c2) / delta,
            (a1 * c2 - a2 * c1) / delta
        )

        // Drawing the smaller circle after the larger one leaves a ring in outerColor around
        // innerColor.
        drawCircle(color = outerColor, radius = 5.dp.toPx(), center = intersection)
        drawCircle(color = innerColor, radius = 3.dp.toPx(), center = intersection)
    }
}

/**
 * Each hour gets the Animatable already in animationsMap when there is one, otherwise a new one
 * starting at value / valuesMax, or at 0 when valuesMax is not positive. Keys present only in
 * animationsMap are left out of the result.
 */
private fun PersistentMap<Int, Float>.toAnimatables(
    animationsMap: PersistentMap<Int, Animatable<Float, AnimationVector1D>>?,
    valuesMax: Float
): PersistentMap<Int, Animatable<Float, AnimationVector1D>> {
    val builder = persistentHashMapOf<Int, Animatable<Float, AnimationVector1D>>().builder()
    forEach { (hour, value) ->
        val initialValue = if (valuesMax > 0f) value / valuesMax else 0f
        builder[hour] = animationsMap?.get(hour) ?: Animatable(
            initialValue = initialValue
        )
    }
    return builder.build()
}
