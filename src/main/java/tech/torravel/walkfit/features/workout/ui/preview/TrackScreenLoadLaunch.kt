/*
 * Launches screen-load tracking through the view model without waiting for it.
 */
package tech.torravel.walkfit.features.workout.ui.preview

internal suspend fun trackScreenLoadLaunch(viewModel: WorkoutPreviewViewModel) {
    viewModel.launch {
        viewModel.trackScreenLoad()
    }
}
