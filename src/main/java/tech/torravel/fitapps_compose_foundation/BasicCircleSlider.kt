/*
 * Draws a circular slider whose progress runs clockwise from the top of a ring, and turns taps and
 * drags on it into progress values in [0, 1]. The composable wraps BasicArcProgress with three
 * modifiers: a pointer-input block that runs tap and drag detectors side by side, a draw step that
 * places the thumb at the current progress, and, in previews only, a shaded touch ring. Both
 * gestures go through reportAngleProgress, which maps a touch point's angle around the box centre
 * to progress. The drag path also uses quadrant to keep the value from wrapping from 1 to 0 at the
 * top.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.center
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import kotlin.math.PI
import kotlin.math.absoluteValue
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The slider holds no progress of its own: it draws the progress it is given and reports new
 * values through onProgressChange, so the thumb moves only when the caller passes a reported value
 * back in. onProgressChangeFinished, when not null, runs after each accepted tap and at the end of
 * every drag.
 */
@Composable
public fun BasicCircleSlider(
    progress: Float,
    progressColor: Color = Color.Unspecified,
    modifier: Modifier = Modifier,
    trackWidth: Dp = 8.dp,
    trackColor: Color = Color.LightGray,
    enabled: Boolean = true,
    thumbRadius: Dp = 8.dp,
    onDragStart: () -> Unit = {},
    onProgressChangeFinished: (() -> Unit)?,
    onProgressChange: (Float) -> Unit,
) {
    // Throws IllegalArgumentException for any value outside [0, 1], and also for NaN, which fails
    // the range check.
    require(progress in 0f..1f) { "progress should be in range [0f..1f]" }

    // The gesture block below restarts only when enabled or trackMarginDp changes, so it reads the
    // callbacks through these holders to call the latest lambdas without restarting an active
    // gesture.
    val currentOnProgressChangeFinished by rememberUpdatedState(onProgressChangeFinished)
    val currentOnProgressChange by rememberUpdatedState(onProgressChange)
    val currentOnDragStart by rememberUpdatedState(onDragStart)
    // The drag detector sets this, and the thumb draw step reads it to enlarge the thumb.
    val isDragging = remember { mutableStateOf(false) }

    // The larger of 1.5 times the track width and the thumb radius; with the 8 dp defaults that is
    // max(12, 8) = 12 dp.
    val totalPaddingDp = remember(trackWidth, thumbRadius) {
        (1.5f * trackWidth.value).coerceAtLeast(thumbRadius.value).dp
    }

    // Half of the amount by which the padding exceeds the track width, so (12 − 8) / 2 = 2 dp with
    // the defaults.
    val trackMarginDp = remember(totalPaddingDp, trackWidth) {
        (totalPaddingDp - trackWidth) / 2
    }

    var pointerModifier: Modifier = Modifier
        .pointerInput(enabled, trackMarginDp) {
            interceptOutOfBoundsChildEvents
            // Suspends until both launched detectors end, so taps and drags are watched at the
            // same time on the same pointer stream.
            coroutineScope {
                // Computed once per restart of this block, from the size at that moment.
                val drawableRange = getDrawableRange(
                    size = size.toSize(),
                    enabled = enabled,
                    trackWidth = trackWidth,
                    trackMargin = trackMarginDp,
                    thumbRadius = totalPaddingDp,
                )
                launch {
                    detectTapGestures { offset ->
                        if (toCenterOffset(offset = offset, size = size).getDistance() in drawableRange) {
                            // An accepted tap reports its angle and then finishes at once, without
                            // calling onDragStart.
                            this@pointerInput.reportAngleProgress(currentOnProgressChange, offset)
                            currentOnProgressChangeFinished?.invoke()
                        }
                    }
                }
                // Set at drag start, so a drag that began outside the touch range is ignored for
                // its whole length.
                var initialTapSuitable = false
                // Set (pinning progress at 1) when a drag moves from quadrant 4 into 1 and cleared
                // when it moves from 1 back into 4. While set, moves landing in the right half are
                // dropped.
                var reachEndReached = false
                launch {
                    detectDragGestures(
                        onDragStart = { offset ->
                            initialTapSuitable =
                                toCenterOffset(offset = offset, size = size).getDistance() in drawableRange
                            reachEndReached = false
                            if (initialTapSuitable) {
                                isDragging.value = true
                                currentOnDragStart()
                            }
                        },
                        onDragEnd = {
                            isDragging.value = false
                            currentOnProgressChangeFinished?.invoke()
                        },
                        onDragCancel = { isDragging.value = false },
                        onDrag = { change, _ ->
                            if (initialTapSuitable.not() || isDragging.value.not()) return@detectDragGestures
                            val newOffset = change.position
                            if (reachEndReached &&
                                quadrant(toCenterOffset(offset = newOffset, size = size)) in 1..2
                            ) {
                                // While pinned, points in the right half would map to progress
                                // near 0, so they are dropped and the value stays at 1.
                                return@detectDragGestures
                            } else if (quadrant(
                                    toCenterOffset(
                                        offset = change.previousPosition,
                                        size = size,
                                    )
                                ) == 4 &&
                                quadrant(toCenterOffset(offset = newOffset, size = size)) == 1
                            ) {
                                // The drag has crossed 12 o'clock clockwise, from top-left to
                                // top-right. Its angle would jump from near 1 to near 0, so 1 is
                                // reported instead.
                                reachEndReached = true
                                return@detectDragGestures currentOnProgressChange(1f)
                            } else if (quadrant(
                                    toCenterOffset(
                                        offset = change.previousPosition,
                                        size = size,
                                    )
                                ) == 1 &&
                                quadrant(toCenterOffset(offset = newOffset, size = size)) == 4
                            ) {
                                // Crossing back to the top-left releases the pin, and this move
                                // then reports its real angle, just below 1.
                                reachEndReached = false
                            }
                            this@pointerInput.reportAngleProgress(currentOnProgressChange, offset = newOffset)
                        },
                    )
                }
            }
        }

    // Thumb at the current progress, enlarged while dragging
    val thumbModifier = Modifier.drawWithContent {
        drawContent()
        val trackWidthPx = trackWidth.toPx()
        // Progress 0 maps to −π/2, which is straight up because y grows downward; progress 0.25
        // gives angle 0, which puts the thumb right of centre.
        val angle = progress * 2 * PI - PI / 2
        // The distance from the centre to the middle of the track stroke; for example, a 200 px
        // side and an 8 px track give 96 px.
        val radius = (size.minDimension - trackWidthPx) / 2
        val thumbCenter = center + Offset(
            x = (cos(angle) * radius).toFloat(),
            y = (sin(angle) * radius).toFloat(),
        )
        // The thumb's diameter equals the track width, or 1.5 times that while dragging.
        val thumbScale = if (isDragging.value) 1.5f else 1f
        drawCircle(
            color = progressColor,
            radius = trackWidthPx * thumbScale / 2,
            center = thumbCenter,
        )
    }

    if (LocalInspectionMode.current) {
        // Shows the touchable ring in previews
        pointerModifier = pointerModifier.drawBehind {
            val touchRange = getDrawableRange(
                size = size,
                enabled = enabled,
                trackWidth = trackWidth,
                trackMargin = trackMarginDp,
                thumbRadius = totalPaddingDp,
            )
            // Shades the ring between the two radii (nothing when the start is not below the end).
            val ring = Path().apply {
                // Under even-odd filling, the area inside both ovals is left empty, so only the
                // band between the two radii is shaded. When enabled, the inner radius is 0 and
                // the whole disc is shaded.
                fillType = PathFillType.EvenOdd
                addOval(Rect(center = size.center, radius = touchRange.endInclusive))
                addOval(Rect(center = size.center, radius = touchRange.start))
            }
            if (touchRange.start < touchRange.endInclusive) drawPath(ring, Color.Black.copy(0.3f))
        }
    }

    // Order matters here: the pointer input and the preview ring see the full box, margin
    // included, while the thumb draws inside the padding, where the content defaults to at least
    // 200 dp square.
    BasicArcProgress(
        progress = progress,
        progressColor = progressColor,
        modifier = modifier
            .then(pointerModifier)
            .padding(trackMarginDp)
            .defaultMinSize(200.dp, 200.dp)
            .then(thumbModifier),
        trackWidth = trackWidth,
        glowAlpha = 0f,
        trackColor = trackColor,
    )
}

/**
 * Quadrants follow screen coordinates, where negative y is above the centre: 1 is top-right, 2
 * bottom-right, 3 bottom-left and 4 top-left. A point on either axis, the centre included, gives
 * −1.
 */
public fun quadrant(offset: Offset): Int {
    return when {
        offset.x > 0 && offset.y < 0f -> 1
        offset.x > 0 && offset.y > 0f -> 2
        offset.x < 0 && offset.y > 0f -> 3
        offset.x < 0 && offset.y < 0f -> 4
        else -> -1
    }
}

public fun toCenterOffset(offset: Offset, size: IntSize): Offset {
    // IntSize.center uses integer halves, so for a width of 201 the centre x is 100, not 100.5.
    return Offset(offset.x - size.center.x, offset.y - size.center.y)
}

/**
 * When enabled, the range runs from 0 to the half-diagonal, so every point in the box qualifies.
 * Otherwise it is a band thumbRadius wide, centred on the track's middle line.
 */
public fun Density.getDrawableRange(
    size: Size,
    enabled: Boolean,
    trackWidth: Dp,
    trackMargin: Dp,
    thumbRadius: Dp
): ClosedFloatingPointRange<Float> {
    // Inflating by a negative amount shrinks each side by the margin.
    val trueSize = Rect(Offset.Zero, size).inflate(-trackMargin.toPx())
    val trackWidthPx = trackWidth.toPx()
    val thumbRadiusPx = thumbRadius.toPx()
    // Example: a 200 × 200 px box with a 2 px margin and an 8 px track gives 196 / 2 − 4 = 94 px.
    // With a 12 px thumbRadius the disabled band is 88..100 px, while the enabled range is 0 to
    // about 141.4 px.
    val radius = min(trueSize.height.absoluteValue, trueSize.width.absoluteValue) / 2 -
            trackWidthPx / 2
    return if (enabled) {
        0f..size.center.getDistance()
    } else {
        radius - thumbRadiusPx / 2..thumbRadiusPx / 2 + radius
    }
}

/**
 * Turns a touch point into progress, measured as its clockwise angle from 12 o'clock around the
 * box centre.
 */
private fun PointerInputScope.reportAngleProgress(
    onProgressChange: (Float) -> Unit,
    offset: Offset,
) {
    val circleCenterStart: Offset = toCenterOffset(offset = offset, size = size)
    // atan covers only −π/2..π/2, so π is added for points left of centre. The angle then runs
    // from −π/2 at the top through 0 at the right to just under 3π/2. Points with x = 0 skip the
    // division, with the centre counting as the top, and the error branch is reached only for a
    // NaN x.
    val atan: Double = when {
        circleCenterStart.x > 0f -> atan(circleCenterStart.y / circleCenterStart.x).toDouble()
        circleCenterStart.x < 0f -> atan(circleCenterStart.y / circleCenterStart.x) + PI
        circleCenterStart.x == 0f -> if (circleCenterStart.y > 0f) PI / 2 else -PI / 2
        else -> error("unknown x: ${circleCenterStart.x}")
    }
    // Adding π/2 makes the top 0, and the result is a fraction of a full turn. Example: a point 10
    // px up and 10 px left gives atan(1) + π = 5π/4, plus π/2 is 315°, which yields 0.875.
    val progress = ((atan + PI / 2) * 180 / PI).toFloat() / 360f
    // The value already lies in [0, 1], and the clamp keeps rounding from stepping outside the
    // range the slider requires.
    onProgressChange(progress.coerceIn(0f, 1f))
}

/** This offset relative to the centre of [size] (see the two-argument form). */
@JvmName("centerOffsetOf")
public fun Offset.toCenterOffset(size: IntSize): Offset = toCenterOffset(offset = this, size = size)

/** The quadrant of this centre-relative offset (see the one-argument form). */
@JvmName("quadrantOf")
public fun Offset.quadrant(): Int = quadrant(offset = this)

/** Reports the progress of the angle at [offset] to the callback [state] holds at this moment. */
internal fun PointerInputScope.moveTo(state: MutableState<(Float) -> Unit>, offset: Offset) =
    reportAngleProgress(onProgressChange = state.value, offset = offset)
