/*
 * Starts video downloads for at most the first two exercises of each exercise list it receives,
 * using the view model's video files manager and workout id. A list that arrives while the view
 * model's download job is active is skipped entirely, not queued.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

internal class WorkoutPreviewDownloadCollector(
    private val viewModel: WorkoutPreviewViewModel,
) : FlowCollector<List<WorkoutExercise>> {
    override suspend fun emit(value: List<WorkoutExercise>) {
        // Stops on cancellation before any shared download state is touched.
        currentCoroutineContext().ensureActive()

        val exercises = value

        // A null or finished job lets this list go ahead.
        if (viewModel.downloadJob?.isActive == true) return

        // Reset runs before any download in this call, and it also runs for an empty list.
        viewModel.workoutVideoFilesManager.reset()
        // The second exercise is only fetched when the first one yields a result
        exercises.firstOrNull()
            ?.let { viewModel.workoutVideoFilesManager.downloadExerciseVideo(viewModel.workoutId, it) }
            ?.also {
                // Example: a one-item list downloads only index 0, and a three-item list downloads
                // indexes 0 and 1 but never index 2.
                exercises.getOrNull(1)?.let {
                    viewModel.workoutVideoFilesManager.downloadExerciseVideo(viewModel.workoutId, it)
                }
            }
    }
}
