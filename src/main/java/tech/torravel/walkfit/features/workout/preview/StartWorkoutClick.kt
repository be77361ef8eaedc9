/*
 * Click handler that asks the view model to start the workout, adding nothing else.
 */
package tech.torravel.walkfit.features.workout.preview

internal class StartWorkoutClick(
    private val viewModel: WorkoutPreviewViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.startWorkout()
    }

}
