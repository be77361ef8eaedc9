/*
 * Reacts to download results from the view model's events flow. A download with no failures opens
 * the workout preview with the current warm-up and cool-down flags. Any failure logs an analytics
 * event and shows the download-info bottom sheet instead. invoke suspends for as long as the flow
 * is collected.
 */
package tech.torravel.walkfit.features.workout.preview

import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.features.workout.preview.models.BottomDialogState
import tech.torravel.walkfit.features.workout.preview.navigation.WorkoutPreviewNavigator

internal class WorkoutPreviewScreenEffect(
    private val viewModel: WorkoutPreviewViewModel,
    private val navigator: WorkoutPreviewNavigator,
    private val workoutId: Long,
    private val planId: Long,
    private val sourceIndex: Int,
    private val bottomSheetState: MultiTypeModalBottomSheetState,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.events.collect { downloadResult ->
            val errorsCount = downloadResult.downloadResults.count { it.error != null }
            if (errorsCount == 0) {
                navigator.openWorkoutPreview(
                    workoutId = workoutId,
                    sessionPlanId = planId,
                    sourceIndex = sourceIndex,
                    isWarmUpEnabled = viewModel.warmUpEnabled.value,
                    isCoolDownEnabled = viewModel.coolDownEnabled.value
                )
            } else {
                // Cached items count as loaded: with 3 download results, 1 of them failed, plus 2
                // cached items, totalItems is 5 and the dialog gets 4 of 5.
                val totalItems = downloadResult.downloadResults.size + downloadResult.cached.size
                val downloadInfo = BottomDialogState.DownloadInfo(
                    totalItems.minus(errorsCount),
                    totalItems
                )
                viewModel.analyticsTracker.trackEventWithParams(
                    "workout_preview__popup__load",
                    "vids_%" to downloadInfo.percentAnalyticsType
                )
                bottomSheetState.show(downloadInfo, null)
            }
        }
    }
}
