/*
 * Shows an exercise's title over a circular progress indicator inside a rounded, surface-tinted
 * container. The layout is inflated into this view at construction, and the background and default
 * progress shader are set then too. The sweep-angle listener is attached only while the view is in
 * a window and cleared on detach, so the progress circle holds no reference to it otherwise.
 * Callers can replace the shader and set the title from a WorkoutExercise.
 */
package tech.torravel.walkfit.ui.workout_tracker.views

import android.content.Context
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import tech.torravel.fitapps_core_android.extention.resolveAttributeResourceId
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.databinding.ViewWorkoutProgressBinding
import tech.torravel.walkfit.ui.widgets.progress.arc.CircleProgressView

class WorkoutProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    internal val binding = ViewWorkoutProgressBinding.inflate(LayoutInflater.from(context), this)

    /**
     * One listener instance is reused across every attach and detach cycle.
     */
    private val sweepListener: ProgressAngleListener =
        ProgressAngleListener(this)

    init {

        val workoutContentBackground = binding.root

        val backgroundResourceId = R.drawable.background_round_80_surface
        val backgroundDrawable = backgroundResourceId

        workoutContentBackground.setBackgroundResource(backgroundDrawable)
        // The tint applies only when the theme resolves the attribute; otherwise the drawable
        // keeps its own color.
        context.resolveAttributeResourceId(R.attr.colorSurfaceMain)?.let { backgroundColor ->
            workoutContentBackground.backgroundTintList =
                context.getColorStateList(backgroundColor)
        }

        // Because the default shader is installed here, a shader is set even if setProgressShader
        // is never called.
        binding.progressCircle.setProgressShader(CircleProgressView::createDefaultShader)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.progressCircle.sweepListener = sweepListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.progressCircle.sweepListener = null
    }

    fun setProgressShader(builder: (CircleProgressView) -> Shader) {
        binding.progressCircle.setProgressShader(builder)
    }

    fun setUpBlock(exercise: WorkoutExercise) {
        binding.titleText.text = exercise.name
    }
}
