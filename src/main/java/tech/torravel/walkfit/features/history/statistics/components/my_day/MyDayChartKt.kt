/*
 * Draws a one-day step chart in Compose: an hour axis with time labels, today's curve and an
 * average curve, and a vertical line at the current time with a marker on each curve. The
 * composable measures the labels, finds the largest hourly value, and keeps one Animatable per
 * hour for each series in state. When the splits change, a LaunchedEffect rebuilds those maps and
 * animates each hour toward its value as a fraction of that maximum. The Canvas block turns the
 * animated fractions into points and paths, clips the curves at the current time, and calls
 * drawTimeMarkers to ring the point where each curve crosses the time line.
 */
package tech.torravel.walkfit.features.history.statistics.components.my_day

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.LocalTime
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentHashMapOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.appContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.history.statistics.utils.formatTime

@Composable
fun MyDayChart(
    currentTime: ImmutableHolder<LocalTime>,
    todayHourSplits: PersistentMap<Int, Float>,
    averageHourSplits: PersistentMap<Int, Float>,
    modifier: Modifier = Modifier,
) {
    val backgroundColor = colorResource(id = R.color.grey_4)
    val gridColor = colorResource(id = R.color.grey_2)
    val axisColor = colorResource(id = R.color.grey_5)
    val borderColor = colorResource(id = R.color.grey_6)
    val textAlpha = appContentAlpha()
    // The theme must provide WalkExtraColors; otherwise error() throws during composition. The
    // typography lookup below follows the same rule.
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    val averageLineColor = extraColors.averageChartLine
    val todayLineColor = colorResource(id = R.color.red_1)
    val currentTimeColor = MaterialTheme.colors.primary
    val textMeasurer = rememberTextMeasurer()
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    val textStyle = extraTypography.chartLabel
    // Keyed on currentTime, so the label is measured again only when the held time changes. The
    // three fixed labels below are measured once.
    val currentTimeLayoutResult = remember(currentTime) {
        textMeasurer.measureTime(textStyle, currentTime.value)
    }
    val minTimeLayoutResult = remember {
        textMeasurer.measureTime(textStyle, LocalTime.MIN)
    }
    val middayLayoutResult = remember {
        textMeasurer.measureTime(textStyle, LocalTime.NOON)
    }
    val maxTimeLayoutResult = remember {
        textMeasurer.measureTime(textStyle, LocalTime.MAX)
    }
    // The tallest hourly value across both series, so both curves share one vertical scale. For
    // example, today {8: 500, 9: 1200} and average {8: 800} give 1200. If both maps are empty, the
    // result is 0f.
    val maxSteps = remember(todayHourSplits, averageHourSplits) {
        listOf(todayHourSplits, averageHourSplits)
            .map { it.values }
            .flatten()
            .toList()
            .takeIf { it.isNotEmpty() }
            ?.maxOrNull()
            ?: 0f
    }

    // The first build passes null, so every hour gets a new Animatable that already sits at its
    // target fraction. The curves therefore appear without animating on first display.
    var animationState by remember {
        mutableStateOf(
            Animations(
                todayHourSplits.toAnimatables(null, maxSteps),
                averageHourSplits.toAnimatables(null, maxSteps)
            )
        )
    }

    // Restarts whenever either map changes, which cancels the coroutines launched for the previous
    // maps. Existing Animatables are reused so a curve moves from where it is shown now. The new
    // maps are stored before animating so the Canvas draws exactly the set of hours that is being
    // animated.
    LaunchedEffect(todayHourSplits, averageHourSplits) {
        val today = todayHourSplits.toAnimatables(animationState.today, maxSteps)
        val average = averageHourSplits.toAnimatables(animationState.average, maxSteps)
        animationState = Animations(today, average)

        // animateChart only launches child coroutines and returns at once, so both series animate
        // at the same time.
        animateChart(today, todayHourSplits, maxSteps)
        animateChart(average, averageHourSplits, maxSteps)
    }
    // The height is the width divided by 2.0555556; for example, 370 px wide gives 180 px high.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(2.0555556f)
            .background(color = currentTimeColor, shape = RectangleShape)
    ) {
        // The keys 0 to 24 map to x positions at one twenty-fourth of the width each, so hour 24
        // lands on the right edge. The current hour, at most 23, always has an entry.
        val hourWidth = size.width / 24
        val xValues = buildMap<Int, Float> {
            repeat(25) { i -> put(i, i * hourWidth) }
        }
        // Offset that puts the tallest time label flush with the bottom of the canvas.
        val textTopPadding = size.height - listOf(minTimeLayoutResult, middayLayoutResult, maxTimeLayoutResult)
            .maxOf { it.size.height }
        val chartTopPadding = textTopPadding
        val chartBottomPadding = 0f
        val currentTimePadding = 4.dp.toPx() + currentTimeLayoutResult.size.height

        // Draw minimal, middle, and maximum time labels
        inset(left = 0f, top = textTopPadding, right = 0f, bottom = 0f) {
            drawText(minTimeLayoutResult, textAlpha, Offset.Zero)
            drawText(
                middayLayoutResult,
                textAlpha,
                Offset(
                    x = (size.width - middayLayoutResult.size.width) / 2,
                    y = 0f
                )
            )
            drawText(
                maxTimeLayoutResult,
                textAlpha,
                Offset(
                    x = size.width.minus(maxTimeLayoutResult.size.width),
                    y = 0f
                )
            )
        }

        val backgroundArea = Rect(
            left = chartBottomPadding,
            top = chartTopPadding,
            right = size.width - chartBottomPadding,
            bottom = size.height - chartBottomPadding
        )

        // The tick strip starts 18 dp above the labels. The bottom inset below leaves it 10 dp
        // tall and ends it 8 dp above the labels.
        val ticksTop = chartTopPadding - 8.dp.toPx() - 10.dp.toPx()

        // Draw hour dots and tick lines above the time labels
        inset(left = 0f, top = ticksTop, right = 0f, bottom = backgroundArea.height + 8.dp.toPx()) {
            // Hours 0, 12 and 24 get full tick lines under the 00, midday and end labels. Every
            // other hour gets a dot in the middle of the strip.
            val tickValues = xValues
                .filter { (i, _) -> i == 0 || i == 12 || i == 24 }
                .values

            // Dots for every hour without a tick line
            (xValues.values subtract tickValues.toSet())
                .map { point ->
                    Offset(
                        x = point,
                        y = size.height / 2
                    )
                }
                .also { dots ->
                    drawPoints(
                        points = dots,
                        pointMode = PointMode.Points,
                        color = gridColor,
                        strokeWidth = 1.dp.toPx(),
                    )
                }

            tickValues.forEach { xValue ->
                drawLine(
                    start = Offset(xValue, 0f),
                    end = Offset(xValue, size.height),
                    color = backgroundColor,
                    strokeWidth = 1.dp.toPx()
                )
            }
        }

        // Draw dashed chart borders
        val y = size.height - ticksTop + 8.dp.toPx()
        // The bottom inset ends this area 8 dp above the tick strip. The top inset starts it below
        // the current time label plus 4 dp, so the dashed borders span the chart area only.
        inset(left = 0f, top = currentTimePadding, right = 0f, bottom = y) {
            listOf(0f, size.width).forEach { xValue ->
                drawLine(
                    start = Offset(xValue, 0f),
                    end = Offset(xValue, size.height),
                    color = backgroundColor,
                    strokeWidth = 1.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(2.dp.toPx(), 2.dp.toPx())
                    )
                )
            }
        }

        // chartBottom equals ticksTop minus 8 dp; the chart below ends there.
        val chartBottom = size.height - y

        // Draw current time
        val currentHourOffset =
            xValues.getValue(currentTime.value.hour) + currentTime.value.minute / 60f * hourWidth

        // Centred on the time line, but coerced so the label never runs past either canvas edge.
        drawText(
            textLayoutResult = currentTimeLayoutResult,
            textAlpha,
            topLeft = Offset(
                x = (currentHourOffset - currentTimeLayoutResult.size.width / 2).coerceIn(
                    minimumValue = 0f,
                    maximumValue = size.width - currentTimeLayoutResult.size.width
                ),
                y = 0f
            )
        )
        inset(left = 0f, top = currentTimePadding, right = 0f, bottom = size.height - chartBottom) {
            // The full-height vertical line at the current time. It is drawn here and also passed
            // to drawTimeMarkers as the second line for the intersection.
            val line = Offset(
                x = currentHourOffset,
                y = 0f,
            ) to Offset(
                x = currentHourOffset,
                y = size.height,
            )

            drawLine(
                color = axisColor,
                start = line.first,
                end = line.second,
                strokeWidth = 1.dp.toPx(),
            )

            // The extra 4 dp top inset keeps a peak at fraction 1 from touching the top of the
            // area. Points, paths and markers all share this coordinate space.
            inset(left = 0f, top = 4.dp.toPx(), right = 0f, bottom = 0f) {
                // Calculate path points
                val averagePoints = animationState.average.toOffsets(xValues, size.height)
                val averagePath = averagePoints.toPath(size.height)
                val todayPoints = animationState.today.toOffsets(xValues, size.height)
                val todayPath = todayPoints.toPath(size.height)
                val strokeWidth = 3.dp.toPx()

                // Clip bounds reach half a stroke beyond the area, so round joins and caps at the
                // edges stay whole. Only the part right of the time line is kept here.
                clipRect(
                    left = currentHourOffset,
                    top = -strokeWidth.div(2),
                    right = size.width + strokeWidth.div(2),
                    bottom = size.height + strokeWidth.div(2),
                ) {
                    // Draw the part of the average path after the current time
                    drawPath(
                        path = averagePath,
                        color = borderColor,
                        style = Stroke(
                            width = strokeWidth,
                            join = StrokeJoin.Round,
                            cap = StrokeCap.Round
                        )
                    )
                }
                // Left of the time line both curves use their own colours. The today curve is
                // drawn only on this side, so nothing of it shows after the current time.
                clipRect(
                    left = -strokeWidth.div(2),
                    top = -strokeWidth.div(2),
                    right = currentHourOffset,
                    bottom = size.height + strokeWidth.div(2),
                ) {
                    // Draw the part of the average path up to the current time
                    drawPath(
                        path = averagePath,
                        color = averageLineColor,
                        style = Stroke(
                            width = strokeWidth,
                            join = StrokeJoin.Round,
                            cap = StrokeCap.Round
                        )
                    )
                    // Draw "today" path
                    drawPath(
                        path = todayPath,
                        color = todayLineColor,
                        style = Stroke(
                            width = strokeWidth,
                            join = StrokeJoin.Round,
                            cap = StrokeCap.Round
                        )
                    )
                }

                // Draw current time marker (average chart)
                drawTimeMarkers(
                    points = averagePoints,
                    time = currentTime.value,
                    lineColor = averageLineColor,
                    currentLine = line,
                    markerColor = currentTimeColor
                )

                // Draw current time marker (today chart)
                drawTimeMarkers(
                    points = todayPoints,
                    time = currentTime.value,
                    lineColor = todayLineColor,
                    currentLine = line,
                    markerColor = currentTimeColor
                )
            }
        }
    }
}

@Composable
@Preview
private fun MyDayChartPreview() {
    ThemedSurface {
    }
}

private fun TextMeasurer.measureTime(style: TextStyle, time: LocalTime): TextLayoutResult =
    measure(
        text = time.formatTime(),
        style = style,
    )

/**
 * Only hours present in both maps are animated. Each gets its own child coroutine, so all hours
 * move together.
 */
private fun CoroutineScope.animateChart(
    animatables: PersistentMap<Int, Animatable<Float, AnimationVector1D>>,
    splits: PersistentMap<Int, Float>,
    maxSteps: Float,
) {
    animatables.forEach { (key, animatable) ->
        splits[key]?.let { steps ->
            launch {
                // For example, 600 steps with maxSteps 1200 animates toward 0.5.
                animatable.animateTo(if (maxSteps > 0f) steps / maxSteps else 0f)
            }
        }
    }
}

/**
 * Converts each hour's current animated value into a point; the hour key selects the x from
 * xValues.
 */
private fun PersistentMap<Int, Animatable<Float, AnimationVector1D>>.toOffsets(
    xValues: Map<Int, Float>,
    canvasHeight: Float
) = buildMap {
    this@toOffsets.forEach { (key, animatable) ->
        // The animated value is a fraction of the height, measured from the bottom
        val y = canvasHeight - (animatable.value * canvasHeight)
        // getValue throws for a key missing from xValues; only keys 0 to 24 have x positions.
        put(key, Offset(xValues.getValue(key), y))
    }
}

/**
 * The points are joined in the map's iteration order.
 */
private fun Map<Int, Offset>.toPath(canvasHeight: Float): Path = Path().apply {
    // Start at the bottom-left corner and connect all points with straight lines
    moveTo(0f, canvasHeight)
    forEach { (_, point) ->
        lineTo(point.x, point.y)
    }
}

/**
 * Hours absent from the receiver are dropped, since only its keys are copied into the result. A
 * fresh map is built on every call.
 */
fun PersistentMap<Int, Float>.toAnimatables(
    animatables: PersistentMap<Int, Animatable<Float, AnimationVector1D>>?,
    maxSteps: Float
): PersistentMap<Int, Animatable<Float, AnimationVector1D>> =
    persistentHashMapOf<Int, Animatable<Float, AnimationVector1D>>().mutate { result ->
        forEach { (key, steps) ->
            val initialValue = if (maxSteps > 0f) steps / maxSteps else 0f
            // A reused Animatable keeps its current value, and the following animateTo moves it to
            // the new target. A new one starts at the target already, so it does not move.
            val animatable = animatables?.get(key) ?: Animatable(initialValue)
            result.put(key, animatable)
        }
    }

/**
 * Places a ring where the curve segment spanning the current hour crosses the vertical time line.
 * Nothing is drawn unless points exist on both sides of the current hour.
 */
private fun DrawScope.drawTimeMarkers(
    points: Map<Int, Offset>,
    time: LocalTime,
    currentLine: Pair<Offset, Offset>,
    markerColor: Color,
    lineColor: Color
) {
    // Last point at or before the current hour, taken only when a later point follows it
    var previousLine: Offset? = null
    var candidate: Offset? = null
    // Relies on the map's iteration order. candidate tracks the latest point with hour at or
    // before the current one, and it becomes previousLine only when a later hour follows it.
    for ((hour, point) in points) {
        if (hour <= time.hour) {
            candidate = point
        } else if (candidate != null) {
            previousLine = candidate
            break
        }
    }
    // The first entry in iteration order with an hour after the current one.
    val nextLine = points.entries.find { it.key > time.hour }?.value
    if (previousLine != null && nextLine != null) {
        // Intersection of the chart segment around the current time with the current time line
        val x1 = previousLine.x
        val y1 = previousLine.y
        val x2 = nextLine.x
        val y2 = nextLine.y
        val x3 = currentLine.first.x
        val y3 = currentLine.first.y
        val x4 = currentLine.second.x
        val y4 = currentLine.second.y
        // Each line is written as a·x + b·y = c, and the pair is solved with Cramer's rule. The
        // time line is vertical, so delta reduces to height × (x2 − x1). It is non-zero whenever
        // the two chart points differ in x.
        val a1 = y2 - y1
        val b1 = x1 - x2
        val c1 = a1 * x1 + b1 * y1
        val a2 = y4 - y3
        val b2 = x3 - x4
        val c2 = a2 * x3 + b2 * y3
        val delta = a1 * b2 - a2 * b1

        // Worked example: points (210, 100) and (225, 40) with the time line at x = 217.5 give a1
        // = −60, b1 = −15, c1 = −14100 and delta = 15h. The result is x = 217.5 and y = (−13050 +
        // 14100) / 15 = 70, halfway between 100 and 40.
        val offset = Offset(
            x = (b2 * c1 - b1 * c2) / delta,
            y = (a1 * c2 - a2 * c1) / delta
        )
        // A 5 dp disc in the marker colour, drawn under a 3 dp disc in the line colour, shows as a
        // ring.
        drawCircle(
            color = markerColor,
            radius = 5.dp.toPx(),
            center = offset,
        )
        drawCircle(
            color = lineColor,
            radius = 3.dp.toPx(),
            center = offset,
        )
    }
}
