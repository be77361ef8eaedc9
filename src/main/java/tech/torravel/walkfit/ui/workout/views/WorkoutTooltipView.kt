/*
 * Tooltip panel that slides in from above, stays for a while, then slides back up and hides.
 * slideIn moves it to the hidden offset and fades it in. After 500 ms it animates down to its
 * resting place and calls onEnd. About 5 s later it animates back up and is set gone. Every touch
 * on the panel is consumed, so taps never reach the views beneath it.
 */
package tech.torravel.walkfit.ui.workout.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.walkfit.core_android.extensions.fadeIn
import tech.torravel.walkfit.core_android.extensions.gone
import tech.torravel.walkfit.databinding.ViewWorkoutTooltipBinding

@SuppressLint("ClickableViewAccessibility")
class WorkoutTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewWorkoutTooltipBinding.inflate(LayoutInflater.from(getContext()), this)

    init {
        setPadding(16f.dpToPx().toInt(), 20f.dpToPx().toInt(), 16f.dpToPx().toInt(), 20f.dpToPx().toInt())
        setBackgroundResource(R.drawable.bg_rounded_rect_14_grey4)
        setOnTouchListener { _, _ -> true }
    }

    /**
     * Hidden position is 128 dp above the resting spot, truncated to whole pixels. The slide
     * animations use it as their start and end point.
     */
    private val hiddenTranslationY = (-128f).dpToPx().toInt().toFloat()
    var translationYOffset = 0f

    fun slideIn(
        onEnd: () -> Unit
    ) {
        translationY = hiddenTranslationY
        fadeIn()
        // The second slide is created only inside the first one's end callback, so the 5000 ms
        // wait counts from the moment the tooltip finishes arriving.
        slide(hiddenTranslationY, 0f, 500L) {
            onEnd()
            slide(0f, hiddenTranslationY, 5000L) {
                gone()
            }
        }
    }

    private fun slide(
        from: Float,
        to: Float,
        delay: Long,
        onEnd: (() -> Unit)? = null
    ) {
        // delay sets startDelay, so each slide waits, then takes a fixed 300 ms with
        // accelerate-decelerate easing. A new animator is built on every call.
        ObjectAnimator.ofFloat(this, TRANSLATION_Y, from, to).apply {
            startDelay = delay
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    onEnd?.invoke()
                }
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
        }.start()
    }

    companion object
}
