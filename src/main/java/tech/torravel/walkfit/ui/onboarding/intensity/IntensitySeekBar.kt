/*
 * A vertical touch slider that draws a track with end caps, a round thumb with shadow and press
 * glow, and a fire icon above the track. Touch positions become progress, which is clamped by
 * Ranges.progressRange, resizes the icon through updateIcon and triggers a redraw. Press and
 * release animate animatedPosition, which onDraw uses as the extra glow radius around the thumb.
 * onDraw reads progress, animatedPosition and the icon bounds that updateIcon sets, so each of
 * these has to be updated before invalidate() takes effect.
 */
package tech.torravel.walkfit.ui.onboarding.intensity

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.walkfit.weightloss.steptracker.pedometer.R
import androidx.core.graphics.withSave
import tech.torravel.fitapps_core.utils.Ranges
import tech.torravel.fitapps_core.getColorCompat
import kotlin.math.abs
import tech.torravel.fitapps_core.extention.dp
import tech.torravel.fitapps_core_android.extention.resolveColorAttr

class IntensitySeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 0f
        set(value) {
            // Clamping happens before the comparison, so values outside the range that clamp to
            // the current value cause no icon update and no redraw.
            val coercedProgress = Ranges.progressRange.clamp(value)

            if (coercedProgress != field) {
                field = coercedProgress
                updateIcon()
                invalidate()
            }
        }

    private val drawHeight: Float
        get() {
            // This is the usable height inside the vertical padding, and both the touch mapping
            // and the drawing measure against it.
            return height.toFloat() - paddingTop - paddingBottom
        }

    var progressListener: ((Float) -> Unit)? = null

    private val trackPaint = Paint().apply {
        context.resolveColorAttr(R.attr.colorPrimary)?.let { color = it.toInt() }
        strokeWidth = dp(4f)
        style = Paint.Style.STROKE
    }

    private val dimmedTrackPaint = Paint(trackPaint).apply {
        // This is a copy of trackPaint at alpha 127, used for the part of the track above the
        // thumb.
        alpha = (255 * 0.5f).toInt()
    }

    private val thumbOutlinePaint = Paint(
        Paint.ANTI_ALIAS_FLAG
    ).apply {
        context.resolveColorAttr(R.attr.colorPrimary)?.let { color = it.toInt() }
        style = Paint.Style.STROKE
        strokeWidth = dp(2f)
    }

    private val thumbPaint = Paint(
        Paint.ANTI_ALIAS_FLAG
    ).apply {
        context.resolveColorAttr(R.attr.colorPrimary)?.let { color = it.toInt() }
        style = Paint.Style.FILL
    }

    private val ringPaint = Paint(
        Paint.ANTI_ALIAS_FLAG
    ).apply {
        context.resolveColorAttr(R.attr.backgroundColor)?.let { color = it.toInt() }
        style = Paint.Style.STROKE
        strokeWidth = dp(2f)
    }

    private val shadowPaint = Paint(
        Paint.ANTI_ALIAS_FLAG
    ).apply {
        // The shadow has a dp(6) blur, is shifted down by dp(4), and only appears because onDraw
        // switches the view to a software layer.
        setShadowLayer(dp(6f), 0f, dp(4f), context.getColorCompat(R.color.black_a30))
    }

    private val glowPaint = Paint(
        Paint.ANTI_ALIAS_FLAG
    ).apply {
        context.resolveColorAttr(R.attr.colorPrimary)?.let { color = it.toInt() }
        alpha = (255 * 0.1f).toInt()
        style = Paint.Style.FILL
    }

    private val capRadius = dp(8f)

    /**
     * With a dp(2) outline, this is dp(8) − dp(2) = dp(6), the gap between each view edge and the
     * track line's end.
     */
    private val trackInset = (capRadius - thumbOutlinePaint.strokeWidth)

    private val fireIcon = VectorDrawableCompat.create(context.resources, R.drawable.ic_fire, null)!!

    private val iconGap = dp(4f)

    private val glowRadius = dp(18f)

    /**
     * Half the ring stroke is subtracted so the stroke stays inside glowRadius: dp(18) − dp(1) =
     * dp(17).
     */
    private val ringRadius = (glowRadius - ringPaint.strokeWidth / 2)

    /**
     * This value is both the glow growth on press and the distance unit for animation duration.
     */
    private val animationScale = dp(10f)

    private var positionAnimator: ValueAnimator? = null

    private var animatedPosition: Float = 0f

    private var pressAnimators: AnimatorSet? = null

    init {
        updateIcon()
    }

    fun updateProgress(newProgress: Float, triggerListener: Boolean) {
        val oldProgress = progress

        // The setter clamps the value, so the check below compares clamped values and the listener
        // receives the clamped one.
        progress = newProgress

        if (triggerListener && progress != oldProgress) {
            progressListener?.invoke(progress)
        }
    }

    fun animateTo(target: Float) {
        positionAnimator?.cancel()

        // The animation starts from the current animatedPosition, so cancelling midway and
        // restarting continues smoothly from where the glow is.
        positionAnimator = ValueAnimator.ofFloat(animatedPosition, target).apply {
            // Duration scales with distance, where dp(10) takes 200 ms. A release halfway through
            // a press animation (dp(5) to 0) therefore takes 100 ms.
            duration = ((abs(animatedPosition - target) / animationScale) * 200).toLong()

            addUpdateListener { animation ->
                animatedPosition = animation.animatedValue as Float
                invalidate()
            }

            start()
        }
    }

    // The fire icon grows and becomes more opaque once progress passes the extremely-ready level
    fun updateIcon() {
        val highlightHeight = 0.66f // the extremely-ready level

        val highlightRange = 1 - highlightHeight
        // Runs from 0 at the level's progress to 1 at full progress; if that level were 0.8,
        // progress 0.9 would give 0.5, an icon of dp(18f) plus dp(3f) and alpha 191.
        val highlightVisibility = if (progress >= highlightHeight) {
            (progress - highlightHeight) / highlightRange
        } else {
            0f
        }

        val iconOffset = dp(6f) * highlightVisibility
        val iconSize = dp(18f) + iconOffset
        val iconSizePx = iconSize.toInt()

        // Alpha goes from 127 at or below the level to 255 at full progress.
        fireIcon.alpha = ((0.5f + highlightVisibility * 0.5f) * 255).toInt()
        // The bounds sit at the origin, and onDraw positions the icon with a canvas translation.
        fireIcon.setBounds(0, 0, iconSizePx, iconSizePx)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val rootInsets = rootWindowInsets!!.systemGestureInsets

                    // Touches inside the system gesture areas are left to the system
                    if (event.rawX < rootInsets.left || event.rawX > rootView.width - rootInsets.right) {
                        return super.onTouchEvent(event)
                    }
                }

                pressAnimators?.cancel()

                // The glow grows on press and shrinks back on ACTION_UP or ACTION_CANCEL.
                animateTo(animationScale)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                animateTo(0f)
            }
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                // Progress is 1 at the top of the padded area and 0 at its bottom. With paddingTop
                // 10 and drawHeight 200, a touch at y = 60 gives 1 − 50/200 = 0.75. ACTION_CANCEL
                // is left out, so a cancelled gesture keeps the last progress.
                updateProgress(
                    newProgress = 1f - ((event.y - paddingTop) / drawHeight),
                    triggerListener = true
                )
            }
        }

        // Every event is consumed, so the view keeps receiving the MOVE events of the gesture.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val trackPadding = capRadius / 2
        val trackRadius = (capRadius - thumbOutlinePaint.strokeWidth) / 2f
        val trackBottom = drawHeight - (trackInset * 2)
        val trackTop = drawHeight - capRadius
        // At progress 0 this is drawHeight − capRadius/2, the centre of the bottom cap. At
        // progress 1 it is capRadius/2, the centre of the top cap.
        val thumbPosition = trackTop - (trackTop * progress) + trackPadding
        val iconTranslation = thumbPosition

        canvas.withSave {
            translate(0f, paddingTop.toFloat())

            val horizontalCenter = width / 2f

            // The track above the thumb is dimmed, and the track from the thumb down to drawHeight
            // − trackInset is drawn at full colour.
            drawLine(
                horizontalCenter,
                trackInset,
                horizontalCenter,
                thumbPosition,
                dimmedTrackPaint
            )

            drawLine(
                horizontalCenter,
                thumbPosition,
                horizontalCenter,
                trackInset + trackBottom,
                trackPaint
            )

            // The two outline caps sit capRadius/2 inside the top and bottom of the drawing area.
            drawCircle(
                horizontalCenter,
                trackPadding,
                trackRadius,
                thumbOutlinePaint
            )

            drawCircle(
                horizontalCenter,
                drawHeight - trackPadding,
                trackRadius,
                thumbOutlinePaint
            )

            // The glow is drawn only while a press animation is active, with radius glowRadius
            // plus the animated amount.
            if (animatedPosition > 0) {
                drawCircle(
                    horizontalCenter,
                    thumbPosition,
                    animatedPosition + glowRadius,
                    glowPaint
                )
            }

            // The shadow layer is drawn with a software layer
            if (layerType != LAYER_TYPE_SOFTWARE) {
                setLayerType(LAYER_TYPE_SOFTWARE, null)
            }
            // Drawing order matters here: first the shadow, then the filled thumb on top of it,
            // then the background-coloured ring around the thumb.
            drawCircle(horizontalCenter, thumbPosition, ringRadius, shadowPaint)

            drawCircle(horizontalCenter, thumbPosition, ringRadius, thumbPaint)
            drawCircle(horizontalCenter, thumbPosition, ringRadius, ringPaint)
        }

        // The icon is drawn in its own save block without the padding translation, and it sits in
        // the top padding above the track. When the thumb comes within glowRadius of the top, the
        // icon is raised by that overlap. For example, a thumbPosition of dp(10) lifts it by
        // dp(8).
        canvas.withSave {
            val iconSpill = when {
                iconTranslation < glowRadius -> glowRadius - iconTranslation

                else -> 0f
            }

            translate(
                (width.toFloat() - fireIcon.bounds.width()) / 2,
                paddingTop - fireIcon.bounds.height() - iconGap - iconSpill
            )
            fireIcon.draw(canvas)
        }
    }
}
