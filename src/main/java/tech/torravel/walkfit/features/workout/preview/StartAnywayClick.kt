/*
 * Handles the Start anyway button of the download-info bottom sheet. Inside the block passed to
 * hideAndRun, it logs the popup click with the dialog's percent value. It then opens the workout
 * preview with the captured ids and the current warm-up and cool-down flags.
 */
package tech.torravel.walkfit.features.workout.preview

import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.features.workout.preview.models.BottomDialogState
import tech.torravel.walkfit.features.workout.preview.navigation.WorkoutPreviewNavigator

internal class StartAnywayClick(
    private val bottomSheetState: MultiTypeModalBottomSheetState,
    private val viewModel: WorkoutPreviewViewModel,
    private val dialogState: BottomDialogState,
    private val navigator: WorkoutPreviewNavigator,
    private val workoutId: Long,
    private val planId: Long,
    private val sourceIndex: Int
) : () -> Unit {
    override fun invoke() {
        bottomSheetState.hideAndRun {
            // dialogState must be a DownloadInfo; any other state makes this cast throw a
            // ClassCastException.
            val dialogButtonPercent = (dialogState as BottomDialogState.DownloadInfo).percentAnalyticsType
            viewModel.trackPopupClick(dialogButtonPercent, "start_anyway")
            navigator.openWorkoutPreview(
                workoutId = workoutId,
                sessionPlanId = planId,
                sourceIndex = sourceIndex,
                isWarmUpEnabled = viewModel.warmUpEnabled.value,
                isCoolDownEnabled = viewModel.coolDownEnabled.value
            )
        }
    }
}
