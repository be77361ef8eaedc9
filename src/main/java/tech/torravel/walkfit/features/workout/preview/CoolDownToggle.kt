/*
 * Forwards the cool-down switch value to the view model, which turns cool-down exercises on or
 * off.
 */
package tech.torravel.walkfit.features.workout.preview

internal class CoolDownToggle(
    private val viewModel: WorkoutPreviewViewModel,
) : Function1<Boolean, Unit> {

    override fun invoke(isEnabled: Boolean) {
        viewModel.enableCoolDownExercises(isEnabled)
    }

}
