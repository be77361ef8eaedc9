/*
 * Logs skips of the download-info sheet. When the hidden sheet held download info and was
 * dismissed by swipe or back press, it records a "skip" popup click with that download's progress
 * percent. Any other state or hide reason is ignored.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState.HideReason
import tech.torravel.walkfit.features.workout.ui.preview.models.BottomDialogState

internal class WorkoutPreviewHideHandler(
    private val viewModel: WorkoutPreviewViewModel
) : (Any?, MultiTypeModalBottomSheetState.HideReason) -> Unit {
    override fun invoke(
        state: Any?,
        reason: HideReason,
    ) {
        if (state is BottomDialogState.DownloadInfo) {
            // Hides requested with HideReason.Unknown, as the dialog and start actions in this
            // package do, never count as a skip.
            if (reason == HideReason.Swipe || reason == HideReason.BackClick) {
                viewModel.trackPopupClick(state.progressPercent, "skip")
            }
        }
    }
}
