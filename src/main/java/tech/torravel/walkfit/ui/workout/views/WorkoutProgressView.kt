/*
 * Compound layout that shows an exercise name inside a circular progress view, with an indicator
 * that tracks the arc. The progress view reports each sweep angle through a listener, and this
 * layout forwards the angle to the indicator. The listener is attached only while the layout is in
 * a window and cleared on detach, so a detached layout holds no callback. The progress shader
 * starts as the progress view's default and callers can replace it.
 */
package tech.torravel.walkfit.ui.workout.views

import android.content.Context
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_core_android.extention.resolveResId
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.databinding.ViewWorkoutProgressBinding
import tech.torravel.walkfit.ui.widgets.progress.arc.CircleProgressView

class WorkoutProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewWorkoutProgressBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Kept as a single field so that attach and detach register and clear the same lambda
     * instance.
     */
    private val sweepListener: (Float) -> Unit = { sweep ->
        binding.viewIndicator.setAngle(sweep)
    }

    init {
        binding.viewBackground.apply {
            setBackgroundResource(R.drawable.circle_white)
            // If the theme attribute does not resolve, the tint is left unchanged and the plain
            // white circle drawable shows.
            context.resolveResId(R.attr.backgroundColorTwo)
                ?.let { colorRes ->
                    backgroundTintList = context.getColorStateList(colorRes)
                }
        }
        // The builder runs with the progress view as receiver, so the default shader is built from
        // that view's own state.
        binding.circleProgress.setProgressShader {
            CircleProgressView.createDefaultShader(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.circleProgress.setSweepListener(sweepListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.circleProgress.setSweepListener(null)
    }

    fun setProgressShader(builder: CircleProgressView.() -> Shader) {
        binding.circleProgress.setProgressShader(builder)
    }

    /**
     * Only the exercise name is bound. Other fields of WorkoutExercise are not shown.
     */
    fun setUpBlock(exercise: WorkoutExercise) {
        binding.tvExerciseName.text = exercise.name
    }
}
