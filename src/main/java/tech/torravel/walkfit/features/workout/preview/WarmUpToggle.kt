/*
 * Forwards the warm-up switch value to the view model, which turns warm-up exercises on or off.
 */
package tech.torravel.walkfit.features.workout.preview

internal class WarmUpToggle(
    private val viewModel: WorkoutPreviewViewModel,
) : Function1<Boolean, Unit> {

    override fun invoke(isEnabled: Boolean) {
        viewModel.enableWarmUpExercises(isEnabled)
    }
}
