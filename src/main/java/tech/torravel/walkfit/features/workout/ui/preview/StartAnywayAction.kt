/*
 * Handles the start-anyway choice in the download dialog: logs the click with the download
 * percent, then opens the workout using the view model's day, ids and warm-up, cool-down and video
 * flags.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import tech.torravel.walkfit.features.workout.navigation.WorkoutNavigator
import tech.torravel.walkfit.features.workout.ui.preview.models.BottomDialogState

internal suspend fun startAnywayAction(
    viewModel: WorkoutPreviewViewModel,
    info: BottomDialogState.DownloadInfo,
    navigator: WorkoutNavigator
) {
    viewModel.trackPopupClick(info.progressPercent, "start_anyway")

    navigator.navigateToWorkout(
        viewModel.dayIndex,
        viewModel.workoutId,
        viewModel.trainingPlanId,
        viewModel.warmUpEnabled.value,
        viewModel.coolDownEnabled.value,
        viewModel.videoPreparationEnabled,
    )
}
