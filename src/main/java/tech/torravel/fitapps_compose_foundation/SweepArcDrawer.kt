/*
 * Draws an arc progress indicator whose value can exceed one full sweep. An instance built with
 * the first public constructor (mode 0) only reshapes the drawing area into a square, then builds
 * and runs a second instance through the other constructor with its arguments reordered. That
 * instance (mode 1) rotates the canvas and draws the track, the progress through the supplied
 * sweepDrawer and, above a progress of 1, an overflow arc with a fading tail. The inset from mode
 * 0 is undone in a finally block, so the caller's DrawScope is left as it was.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.max

internal class SweepArcDrawer
private constructor(
    private val startAngle: Float,
    private val inset: Float,
    private val sweepAngle: Float,
    private val radiusFunction: (Size) -> Float,
    private val arcLength: Float,
    private val progress: Float,
    private val color: Color,
    private val sweepDrawer: (DrawScope, Float, Float, Offset, Size, Float, Dp) -> Unit,
    private val gap: Float,
    private val innerRadius: Float,
    private val padding: Float,
    private val brushColor: Color,
    private val mode: Int
) : (DrawScope) -> Unit {

    // In this constructor sweepAngle comes before radiusFunction, and that order alone selects
    // mode 0.
    constructor(
        startAngle: Float,
        inset: Float,
        sweepAngle: Float,
        radiusFunction: (Size) -> Float,
        arcLength: Float,
        progress: Float,
        color: Color,
        sweepDrawer: (DrawScope, Float, Float, Offset, Size, Float, Dp) -> Unit,
        gap: Float,
        innerRadius: Float,
        padding: Float,
        brushColor: Color
    ) : this(
        startAngle,
        inset,
        sweepAngle,
        radiusFunction,
        arcLength,
        progress,
        color,
        sweepDrawer,
        gap,
        innerRadius,
        padding,
        brushColor,
        0
    )

    // This constructor takes the same parameters with radiusFunction before sweepAngle and selects
    // mode 1, the mode that draws.
    constructor(
        startAngle: Float,
        inset: Float,
        radiusFunction: (Size) -> Float,
        sweepAngle: Float,
        arcLength: Float,
        progress: Float,
        color: Color,
        sweepDrawer: (DrawScope, Float, Float, Offset, Size, Float, Dp) -> Unit,
        gap: Float,
        innerRadius: Float,
        padding: Float,
        brushColor: Color
    ) : this(
        startAngle,
        inset,
        sweepAngle,
        radiusFunction,
        arcLength,
        progress,
        color,
        sweepDrawer,
        gap,
        innerRadius,
        padding,
        brushColor,
        1
    )

    override fun invoke(drawScope: DrawScope) {
        if (this.mode == 0) {
            // When startAngle is below 360, only the bottom edge moves, so the area's height
            // becomes its width: 300×200 gives widthExcess 100, and a bottom inset of -100 yields
            // 300×300.
            val insetRect = if (startAngle < 360.0f) {
                val widthExcess = (drawScope.size.width - drawScope.size.height)
                Rect(0.0f, 0.0f, 0.0f, -widthExcess)
            } else {
                // Otherwise the longer side is trimmed equally at both ends: 300×200 gives an
                // offset of (50, 0) and a centred 200×200 square, while 200×300 gives (0, 50).
                val widthExcess = (drawScope.size.width - drawScope.size.height)
                val centeredOffset =
                    Offset(max(widthExcess / 2.0f, 0f), max(-(widthExcess / 2.0f), 0f))
                // topLeft and bottomRight are the same point, so left equals right and top equals
                // bottom, giving symmetric insets.
                Rect(topLeft = centeredOffset, bottomRight = centeredOffset)
            }
            val transform = drawScope.drawContext.transform
            transform.inset(insetRect.left, insetRect.top, insetRect.right, insetRect.bottom)
            try {
                // The arguments are reordered for the mode-1 constructor: this inset becomes its
                // startAngle, this sweepAngle becomes its inset, and this startAngle becomes its
                // sweepAngle.
                SweepArcDrawer(
                    inset,
                    sweepAngle,
                    radiusFunction,
                    startAngle,
                    arcLength,
                    progress,
                    color,
                    sweepDrawer,
                    gap,
                    innerRadius,
                    padding,
                    brushColor
                ).invoke(drawScope)
            } finally {
                // Negating every inset restores the transform, even if drawing threw.
                drawScope.drawContext.transform.inset(
                    -insetRect.left,
                    -insetRect.top,
                    -insetRect.right,
                    -insetRect.bottom
                )
            }
            return
        }
        with(drawScope) {
            // The arc box shrinks by the larger of startAngle and inset (as dp), half on each side
            // through topLeft: a 300px square with a 20px arcInset gives a 280px arc placed at
            // (10, 10).
            val arcInset = maxOf(startAngle.dp, inset.dp).toPx()
            val gradientStrokeWidth = startAngle.dp.toPx()
            val arcDiameter = size.minDimension - arcInset
            val arcSize = Size(arcDiameter, arcDiameter)
            // radiusFunction derives the arc's start angle from the arc size.
            val arcStart = radiusFunction(arcSize)
            // For an open arc (sweep under 360) arcStart is subtracted here and added back as the
            // draw start, so the arc begins at arcLength degrees; rotate pivots on the scope
            // centre.
            var rotation = arcLength
            if (sweepAngle < 360f) {
                rotation -= arcStart
            }
            rotate(rotation) {
                val topLeft = Offset(arcInset / 2.0f, arcInset / 2.0f)
                // Up to a progress of 1, the track is drawn first, beneath the progress; its caps
                // are round only for an open arc, and a full circle uses butt caps.
                if (progress <= 1.0f) {
                    drawArc(
                        color = color,
                        startAngle = arcStart,
                        sweepAngle = sweepAngle,
                        useCenter = false,
                        topLeft = topLeft,
                        size = arcSize,
                        style = Stroke(
                            width = inset.dp.toPx(),
                            cap = if (sweepAngle < 360f) StrokeCap.Round else StrokeCap.Butt
                        )
                    )
                }
                if (progress <= 1.0f) {
                    // Progress is clamped to 0..1, so a negative value gives a zero sweep; gap
                    // goes in as the corner radius, which turns on the shadow in
                    // BaseArcProgressDrawer when it is above zero.
                    sweepDrawer(
                        this,
                        arcStart,
                        sweepAngle * progress.coerceIn(0.0f, 1.0f),
                        topLeft,
                        arcSize,
                        1.0f,
                        gap.dp
                    )
                } else {
                    // Past 1, the clamp makes this a full sweepAngle drawn from 0 in a frame
                    // rotated by arcStart, with innerRadius as alpha and a zero corner radius; no
                    // track is drawn.
                    rotate(arcStart) {
                        sweepDrawer(
                            this,
                            0.0f,
                            sweepAngle * progress.coerceIn(0.0f, 1.0f),
                            topLeft,
                            arcSize,
                            innerRadius,
                            0.dp
                        )
                    }
                }
                // Past a full sweep: a fading tail ahead of the overflow arc, then the overflow arc itself.
                if (progress > 1.0f) {
                    rotate(0.0f) {
                        // Only the part beyond whole laps remains: a sweepAngle of 360 with
                        // progress 1.25 gives 90 degrees, while progress 2.0 gives 0.
                        val overflowSweep = (progress - 1) * sweepAngle % sweepAngle
                        rotate(overflowSweep + arcStart) {
                            val diameter = arcSize.maxDimension
                            val tailWidth = (startAngle / 2.0f + padding).dp
                            // tailSweep is the angle spanned by half the tail width on the
                            // circumference: a 20px tail on a 300px diameter gives 360·10/942.5 ≈
                            // 3.8°. The cap keeps the tail within the rest of the sweep.
                            val tailSweep = (360 * (tailWidth.toPx() / 2.0f / (diameter * PI))).toFloat()
                                .coerceAtMost(sweepAngle - overflowSweep)
                            // The gradient runs from brushColor at angle 0 of this rotated frame
                            // to full transparency at tailSweep, matching the arc's span; the
                            // overflow arc drawn afterwards paints over its start.
                            drawArc(
                                brush = Brush.sweepGradient(
                                    0.0f to brushColor,
                                    tailSweep / 360 to brushColor.copy(alpha = 0.0f),
                                    center = center
                                ),
                                startAngle = 0.0f,
                                sweepAngle = tailSweep,
                                useCenter = false,
                                topLeft = topLeft,
                                size = arcSize,
                                style = Stroke(width = gradientStrokeWidth, cap = StrokeCap.Round)
                            )
                        }
                        // The overflow arc starts at arcStart in the outer frame, so its end meets
                        // the tail at arcStart + overflowSweep.
                        sweepDrawer(this, arcStart, overflowSweep, topLeft, arcSize, 1.0f, gap.dp)
                    }
                }
            }
        }
    }
}
