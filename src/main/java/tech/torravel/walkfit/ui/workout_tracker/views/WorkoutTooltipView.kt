/*
 * Shows a padded tooltip with a popup background that animates vertically. slide waits for a
 * delay, runs a 300 ms accelerate-decelerate translationY animation between two offsets, then runs
 * an optional callback. hiddenOffset is a whole-pixel upward offset of 128 dp. currentOffset is a
 * stored offset that starts at 0.
 */
package tech.torravel.walkfit.ui.workout_tracker.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.walkfit.R
import tech.torravel.walkfit.databinding.ViewWorkoutTooltipBinding

/**
 * Tooltip view that slides vertically in and out.
 */
@SuppressLint("ClickableViewAccessibility")
internal class WorkoutTooltipView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding: ViewWorkoutTooltipBinding

    /**
     * The dp value is converted to px, truncated to an int and turned back into a float, so the
     * offset is a whole number of pixels; at density 2 it is -256.
     */
    internal val hiddenOffset = (-128F).dpToPx().toInt().toFloat()

    internal var currentOffset: Float = 0F

    init {
        // The binding is inflated through its generated static inflate method
        binding = ViewWorkoutTooltipBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
            .invoke(null, LayoutInflater.from(this.context), this) as ViewWorkoutTooltipBinding
        // Horizontal padding is 16 dp and vertical padding 20 dp, each truncated to whole pixels.
        setPadding(
            16F.dpToPx().toInt(),
            20F.dpToPx().toInt(),
            16F.dpToPx().toInt(),
            20F.dpToPx().toInt(),
        )

        setBackgroundResource(R.drawable.popup_tooltip)

        setOnTouchListener(ViewTouchListener(this, 0))
    }

    fun slide(
        startTranslation: Float,
        endTranslation: Float,
        delay: Long,
        onEnd: (() -> Unit)?
    ) {
        // A new animator is created on each call, and no reference to it is kept.
        ObjectAnimator.ofFloat(
            /* target = */ this,
            /* property = */ View.TRANSLATION_Y,
            /* ...values = */ startTranslation,
            endTranslation
        ).apply {
            // The delay counts from start() and comes before the 300 ms run.
            startDelay = delay
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300L
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit

                    // Android also calls onAnimationEnd after a cancel, so onEnd runs whether the
                    // slide finishes or is cancelled.
                    override fun onAnimationEnd(animation: Animator) {
                        onEnd?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit

                    override fun onAnimationRepeat(animation: Animator) = Unit
                }
            )
            start()
        }
    }

    companion object
}
