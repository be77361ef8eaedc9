/*
 * Turns a bottom-dialog state into a callback that reports a popup click labelled "skip", with the
 * dialog's percent, to the view model.
 */
package tech.torravel.walkfit.features.workout.preview

import tech.torravel.walkfit.features.workout.preview.models.BottomDialogState

class WorkoutPreviewSheetStateLambda(
    private val viewModel: WorkoutPreviewViewModel,
) : Function1<BottomDialogState, Unit> {
    override fun invoke(p1: BottomDialogState) {
        // Workout-info and all other states return without tracking anything.
        when (p1) {
            is BottomDialogState.DownloadInfo -> viewModel.trackPopupClick(
                percent = p1.percent,
                buttonTitle = "skip",
            )
            is BottomDialogState.WorkoutInfo -> Unit
            else -> Unit
        }
    }
}
