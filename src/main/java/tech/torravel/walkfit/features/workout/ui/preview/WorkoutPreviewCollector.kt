/*
 * Turns the result of the workout file download into the next step of the preview. When no
 * download result reports an error, it reads the warm-up, cool-down and video-preparation settings
 * and the day, workout and plan ids from the view model and passes them to the navigator.
 * Otherwise it logs an analytics event with the download progress and opens the modal sheet with
 * that progress.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.features.workout.navigation.WorkoutNavigator
import tech.torravel.walkfit.features.workout.ui.preview.models.BottomDialogState

internal class WorkoutPreviewCollector(
    private val navigator: WorkoutNavigator,
    private val viewModel: WorkoutPreviewViewModel,
    private val modalSheetState: MultiTypeModalBottomSheetState
) : FlowCollector<WorkoutPreviewViewModel.DownloadFilesResult> {

    override suspend fun emit(value: WorkoutPreviewViewModel.DownloadFilesResult) {
        // Only entries in downloadResults with a non-null error count as failures; cached entries
        // are never counted as failures.
        val notLoadedVideosCount = value.downloadResults.count { it.error != null }

        if (notLoadedVideosCount == 0) {
            val isWarmUpEnabled = viewModel.warmUpEnabled.value
            val isCoolDownEnabled = viewModel.coolDownEnabled.value
            val videoPreparationEnabled = viewModel.videoPreparationEnabled
            val trainingPlanId = viewModel.trainingPlanId
            val dayIndex = viewModel.dayIndex
            navigator.navigateToWorkout(
                dayIndex,
                viewModel.workoutId,
                trainingPlanId,
                isWarmUpEnabled,
                isCoolDownEnabled,
                videoPreparationEnabled
            )
        } else {
            // For example, 3 cached entries and 5 download results with 2 errors give a total of 8
            // and a downloaded amount of 6.
            val totalVideosCount = value.cached.size + value.downloadResults.size
            val downloadInfo = BottomDialogState.DownloadInfo(
                downloadedAmount = totalVideosCount - notLoadedVideosCount,
                totalAmount = totalVideosCount
            )

            viewModel.analyticsTracker.trackEventWithParams(
                "workout_preview__popup__load",
                "vids_%" to downloadInfo.progressPercent
            )
            modalSheetState.show(downloadInfo, null)
        }
    }
}
