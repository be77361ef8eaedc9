/*
 * Handles the Try again button: it logs the popup click with the dialog's percent value, then
 * restarts the file download unless a download job is still active.
 */
package tech.torravel.walkfit.features.workout.preview

import tech.torravel.walkfit.features.workout.preview.models.BottomDialogState

internal class TryAgainAction(
    private val viewModel: WorkoutPreviewViewModel,
    private val dialogState: BottomDialogState
) : suspend () -> Unit {
    override suspend fun invoke() {
        val dialogButtonPercent = (dialogState as BottomDialogState.DownloadInfo).percentAnalyticsType
        viewModel.trackPopupClick(dialogButtonPercent, "try_again")
        if (viewModel.downloadJob?.isActive != true) {
            viewModel.downloadJob = viewModel.downloadWorkoutFiles()
        }
    }
}
