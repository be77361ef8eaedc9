/*
 * Closes the download-failed sheet by hiding the shared sheet and handing the hide call a
 * DownloadFailedDismissBlock built from the view model and the dialog state that was shown.
 */
package tech.torravel.walkfit.features.workout.preview

import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.features.workout.preview.models.BottomDialogState

internal class DownloadFailedDismiss(
    private val sheetState: MultiTypeModalBottomSheetState,
    private val viewModel: WorkoutPreviewViewModel,
    private val dialogState: BottomDialogState
) : () -> Unit {

    override fun invoke() {
        sheetState.hide(
            DownloadFailedDismissBlock(
                viewModel = viewModel,
                dialogState = dialogState
            )
        )
    }

}
