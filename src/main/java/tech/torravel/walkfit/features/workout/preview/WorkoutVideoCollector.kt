/*
 * Starts a video download for each incoming exercise, but only while the view model has no running
 * video job. The files manager is reset before each download, and null exercises are skipped.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

internal class WorkoutVideoCollector(
    private val viewModel: WorkoutPreviewViewModel,
) : FlowCollector<WorkoutExercise?> {

    override suspend fun emit(value: WorkoutExercise?) {
        currentCoroutineContext().ensureActive()
        val videoJob = viewModel.videoJob
        // A null job and a finished job both count as idle.
        if (videoJob == null || !videoJob.isActive) {
            value?.let {
                viewModel.workoutVideoFilesManager.apply {
                    reset()
                    downloadVideo(viewModel.workoutId, value)
                }

            }
        }

    }

}
