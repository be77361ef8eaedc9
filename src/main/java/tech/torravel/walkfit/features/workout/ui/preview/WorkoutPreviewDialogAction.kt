/*
 * Builds click handlers for the preview's bottom sheet. The class closes the download-info sheet
 * and passes tryAgainAction, bound to the view model and download info, as the hide call's
 * completion. The companion factory returns a lambda that logs an info click and opens the workout
 * info sheet with the workout's name and description.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.features.workout.ui.preview.models.BottomDialogState
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewState

/**
 * Hides the sheet (not as a skip, so no skip is logged) and hands tryAgainAction to hide as its callback.
 */
internal class WorkoutPreviewDialogAction(
    private val sheetState: MultiTypeModalBottomSheetState,
    private val viewModel: WorkoutPreviewViewModel,
    private val downloadInfo: BottomDialogState.DownloadInfo
) : () -> Unit {
    /**
     * Kept as a field, so every invoke passes the same suspend lambda, bound to the viewModel and
     * downloadInfo given at construction.
     */
    private val tryAgain: suspend () -> Unit = { tryAgainAction(viewModel, downloadInfo) }

    override fun invoke() {
        sheetState.hide(
            reason = MultiTypeModalBottomSheetState.HideReason.Unknown,
            onComplete = tryAgain
        )
    }

    companion object {
        fun WorkoutInfoAction(
            viewModel: WorkoutPreviewViewModel,
            sheetState: MultiTypeModalBottomSheetState,
            data: WorkoutPreviewState.Data
        ): () -> Unit {
            return {
                viewModel.analyticsTracker.trackEvent("workout_preview__info__click", null)

                // Name and description come from the data object captured when the factory was
                // called, not from any state read at click time.
                sheetState.show(
                    BottomDialogState.WorkoutInfo(
                        title = data.workoutName,
                        description = data.workoutDescription
                    ),
                    null
                )
            }
        }
    }
}
