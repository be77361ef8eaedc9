/*
 * A circular progress card for a free walk that inflates its own layout into itself, paints a
 * white circle background and drives an arc progress view with an arrow that follows the arc.
 * setUp must run first: it sets the title and goal text from the goal strategy, decides which
 * parts show, and resets the arc. updateProgress then moves the arc and sets the progress text.
 * The arrow is linked to the arc only while the view is attached to a window.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import android.content.Context
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_core_android.extention.resolveAttrResId
import tech.torravel.walkfit.databinding.ViewFreeWalkTrackerProgressBinding
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.strategy.FreeWalkGoalStrategy
import tech.torravel.walkfit.ui.widgets.progress.arc.CircleProgressView

/**
 * Use [setUp] at first and then [updateProgress].
 */
class FreeWalkTrackerProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    private val binding: ViewFreeWalkTrackerProgressBinding =
        ViewFreeWalkTrackerProgressBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Keeps the arrow's angle in step with the arc's current sweep angle.
     */
    private val sweepListener = { angle: Float ->
        binding.progressLeftArrow.angle = angle
    }

    init {
        binding.root.apply {
            setBackgroundResource(R.drawable.circle_white)
            // The tint is applied only when the theme attribute resolves; otherwise the plain
            // circle drawable stays as it is.
            resolveAttrResId(context, R.attr.backgroundColorTwo)?.let {
                backgroundTintList = context.getColorStateList(it)
            }
        }

        binding.progressLeft.setProgressShader(CircleProgressView::createDefaultShader)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and clearing on detach means the arc holds no callback into this
        // view after it leaves the window.
        binding.progressLeft.sweepListener = sweepListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.progressLeft.sweepListener = null
    }

    suspend fun setUp(goalStrategy: FreeWalkGoalStrategy) {
        binding.apply {
            txtProgressTitle.setText(goalStrategy.titleResId)

            val goalDescription = goalStrategy.getDescription(context)
            tvGoalValue.text = goalDescription
            // A null description means there is no goal, so exactly one of the goal group and the
            // no-goal text is visible.
            groupGoal.visibility = if (goalDescription != null) View.VISIBLE else View.GONE
            tvNoGoal.visibility = if (goalDescription == null) View.VISIBLE else View.GONE

            progressLeftArrow.visibility = if (goalStrategy.isEnabled) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the arc's space in the layout when the goal is
            // disabled, while the arrow is removed entirely.
            progressLeft.visibility = if (goalStrategy.isEnabled) View.VISIBLE else View.INVISIBLE
            progressLeft.setProgress(0f)
        }
    }

    fun updateProgress(progress: Float, formattedProgress: String) {
        // The arc only moves while it is visible, so for a disabled goal only the text changes.
        if (binding.progressLeft.visibility == View.VISIBLE) {
            binding.progressLeft.setProgress(progress)
        }
        binding.txtProgress.text = formattedProgress
    }

    fun setProgressShader(builder: (CircleProgressView) -> Shader) {
        binding.progressLeft.setProgressShader(builder)
    }
}
