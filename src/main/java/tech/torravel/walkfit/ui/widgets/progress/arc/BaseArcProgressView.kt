/*
 * An abstract View that draws a progress arc, an optional background arc under it, and, once
 * progress passes one full lap, a ring-clipped full arc with a blurred shadow at the lap end.
 * Assigning progressValue clamps it, reports it and derives progressSweep as value times
 * sweepAngle; that setter redraws and reports the sweep. Measuring goes through a subclass's
 * computeSize, falling back to the default size on null, and each pass rebuilds the oval onDraw
 * uses. sweepAngle is read only when progressValue is assigned, so set it first.
 */
package tech.torravel.walkfit.ui.widgets.progress.arc

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.View
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.fitapps_core_android.extention.drawWithSaveCount
import tech.torravel.fitapps_core_android.extention.resolveColorAttr
import tech.torravel.walkfit.R

abstract class BaseArcProgressView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val INITIAL_VALUE = 0
    }

    private val arcBounds = RectF()
    /**
     * Stays null, so no background arc is drawn, until both backgroundWidth and backgroundColor
     * have been set.
     */
    var backgroundPaint: Paint? = null
    val progressPaint: Paint
    private val blurPaint: Paint

    open val angleOffset: Int = -90

    var progressValue: Float = INITIAL_VALUE.toFloat()
        set(value) {
            // Negative input becomes 0 but there is no upper bound: with sweepAngle 360, a value
            // of 1.25 gives a sweep of 450, which onDraw treats as a lapped arc.
            field = value.coerceAtLeast(0F)
            // The progress listener runs before progressSweep is updated, so it sees the new value
            // while the sweep is still the old one.
            progressListener?.invoke(field)
            progressSweep = field * sweepAngle
        }

    var sweepAngle: Float = 360F

    var backgroundColor: Int? = null
        set(value) {
            field = value
            updateBackgroundPaint(backgroundWidth = backgroundWidth, color = value)
        }

    var backgroundWidth: Float? = null
        set(value) {
            field = value
            updateBackgroundPaint(backgroundWidth = value, color = backgroundColor)
        }

    /**
     * Return null to use the default size; a non-null result must already have been passed to
     * setMeasuredDimension, because onMeasure does not do it in that case.
     */
    abstract fun computeSize(widthMeasureSpec: Int, heightMeasureSpec: Int): Size?

    private var progressSweep = 0f
        set(value) {
            field = value
            invalidate()
            sweepListener?.invoke(value)
        }

    var progressListener: ((value: Float) -> Unit)? = null
        set(value) {
            field = value
            // A newly assigned listener is called at once with the current value, so it never
            // misses the initial state.
            value?.invoke(progressValue)
        }

    var sweepListener: ((sweep: Float) -> Unit)? = null
        set(value) {
            field = value
            value?.invoke(progressSweep)
        }

    init {
        progressPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 4f.dpToPx()

            context.resolveColorAttr(android.R.attr.colorPrimary)?.let { color = it }
        }

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.arc_progress_view,
            defStyleAttr,
            0,
        )
        typedArray.apply {
            progressValue = getFloat(R.styleable.arc_progress_view_progress, INITIAL_VALUE.toFloat())

            // -1 marks an attribute that is not set
            getDimension(
                R.styleable.arc_progress_view_progress_width,
                -1f,
            ).takeIf { it != -1f }?.let { progressPaint.strokeWidth = it }

            getDimension(
                R.styleable.arc_progress_view_background_width,
                -1f,
            ).takeIf { it != -1f }?.let { backgroundWidth = it }

            // Any int is a valid colour, so hasValue decides whether the attribute was set rather
            // than a sentinel.
            getColor(
                R.styleable.arc_progress_view_background_color,
                -1,
            ).takeIf { hasValue(R.styleable.arc_progress_view_background_color) }?.let { backgroundColor = it }

            progressPaint.color = getColor(
                R.styleable.arc_progress_view_progress_color,
                progressPaint.color,
            )
        }

        // Copied after the attributes are applied so it starts from the final stroke width; later
        // changes to progressPaint, such as a shader, do not reach it.
        blurPaint = Paint(progressPaint).apply {
            strokeWidth *= 1.5F
            color = Color.BLACK
            alpha = 89
            maskFilter = BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL)
        }

        typedArray.recycle()
    }

    fun updateBackgroundPaint(backgroundWidth: Float?, color: Int?) {
        if (backgroundWidth == null || color == null) return
        backgroundPaint = (backgroundPaint ?: Paint()).apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = backgroundWidth
            this.color = color
        }

        invalidate()
    }

    fun updateArcBounds(w: Int, h: Int) {
        val cx = w / 2
        val cy = h / 2

        // The oval is a square sized from width only: with width 200, padding 10 each side and
        // stroke 10, dx is 180, the diameter 170 and the oval spans 15 to 185, keeping half the
        // stroke inside the padding.
        val dx = w.toFloat() - paddingLeft - paddingEnd
        val dy = dx - progressPaint.strokeWidth
        val r = dy / 2

        // If centring vertically would cross the top padding, as in a view shorter than it is
        // wide, the oval is pinned just below the padding instead.
        val top = (cy - r)
            .takeIf { it >= paddingTop }
            ?: (paddingTop + progressPaint.strokeWidth / 2)

        val left = cx - r
        arcBounds.set(left, top, left + dy, top + dy)
    }

    open fun getArcStart(): Float = rotation + angleOffset

    final override fun onDraw(canvas: Canvas) {
        val shouldOutlineArcs = progressSweep > sweepAngle

        val arcStart = getArcStart()
        progressPaint.also {
            val arcBounds = arcBounds

            // Clips all later drawing to a ring centred on the oval, with outer radius half the
            // view width and a width of one stroke.
            if (shouldOutlineArcs) {
                val path = Path().apply {
                    addCircle(
                        /* x */ arcBounds.centerX(),
                        /* y */ arcBounds.centerY(),
                        /* radius */ width / 2F,
                        /* dir */ Path.Direction.CCW
                    )
                }

                canvas.clipPath(path)

                path.rewind()
                path.addCircle(
                    /* x */ arcBounds.centerX(),
                    /* y */ arcBounds.centerY(),
                    /* radius */ (width - (it.strokeWidth * 2)) / 2F,
                    /* dir */ Path.Direction.CCW
                )

                canvas.clipOutPath(path)
            }

            backgroundPaint?.let { canvas.drawArc(arcBounds, arcStart, sweepAngle, false, it) }

            // Once lapped, the progress arc is drawn at full length and the overshoot is marked
            // only by the shadow below.
            canvas.drawArc(
                arcBounds,
                arcStart,
                if (shouldOutlineArcs) sweepAngle else progressSweep,
                false,
                it,
            )

            if (shouldOutlineArcs) {
                canvas.drawWithSaveCount {

                    // Where the lap ends: with sweep 450 and sweepAngle 360, 90 degrees past the
                    // start.
                    val outlinedEndStart = arcStart + (progressSweep % sweepAngle)

                    val outlinedEndPath = Path().apply {
                        val angle = 30f

                        // A 30-degree segment starting at the lap end and reaching one stroke
                        // beyond the oval on both sides bounds the shadow.
                        val outerOval = RectF(arcBounds).apply { inset(-it.strokeWidth, -it.strokeWidth) }
                        val innerOval = RectF(arcBounds).apply { inset(it.strokeWidth, it.strokeWidth) }

                        arcTo(outerOval, outlinedEndStart, angle)
                        arcTo(innerOval, outlinedEndStart + angle, -angle)
                        close()
                    }

                    clipPath(outlinedEndPath)
                    drawArc(
                        /* oval = */ arcBounds,
                        /* startAngle = */ outlinedEndStart,
                        /* sweepAngle = */ 360f,
                        /* useCenter = */ true,
                        /* paint = */ blurPaint,
                    )
                }
            }
        }
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val result = computeSize(widthMeasureSpec, heightMeasureSpec)

        val (w, h) = if (result == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // super.onMeasure records the default size; the same defaults are recomputed here so
            // the arc bounds match it.
            val dw = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            val dh = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)

            dw to dh
        } else result.width to result.height

        updateArcBounds(w, h)
    }
}
