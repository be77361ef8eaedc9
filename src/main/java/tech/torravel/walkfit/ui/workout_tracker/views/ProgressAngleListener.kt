/*
 * Used as a float callback, it copies each received angle onto the progress arrow.
 */
package tech.torravel.walkfit.ui.workout_tracker.views

internal class ProgressAngleListener(private val progressView: WorkoutProgressView)
    : Function1<Float, Unit> {
    override fun invoke(angle: Float) {
        progressView.binding.progressArrow.angle = angle
    }
}
