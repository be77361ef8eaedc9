/*
 * Logs the retry click with its download percent, then restarts the file download.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import tech.torravel.walkfit.features.workout.ui.preview.models.BottomDialogState

internal suspend fun tryAgainAction(
    viewModel: WorkoutPreviewViewModel,
    info: BottomDialogState.DownloadInfo
) {
    viewModel.trackPopupClick(info.progressPercent, "try_again")

    // Skipped while downloadJob is active; a finished, cancelled or null job is replaced.
    if (viewModel.downloadJob == null || viewModel.downloadJob?.isActive != true) {
        viewModel.downloadJob =
            viewModel.launch {
                viewModel.downloadWorkoutFiles()
            }
    }
}
