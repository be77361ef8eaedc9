/*
 * Records the screen load through the view model when this effect runs.
 */
package tech.torravel.walkfit.features.workout.preview

internal class ScreenLoadEffect(
    private val viewModel: WorkoutPreviewViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.trackScreenLoad()
    }
}
