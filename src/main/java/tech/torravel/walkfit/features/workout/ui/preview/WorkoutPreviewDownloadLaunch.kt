/*
 * Wires the exercise list flow to the download collector; collect suspends until that flow
 * completes.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

internal class WorkoutPreviewDownloadLaunch(
    private val flow: Flow<List<WorkoutExercise>>,
    private val viewModel: WorkoutPreviewViewModel,
) {
    /**
     * Every call makes a new collector, and the collectors share only the view model and its
     * download job check.
     */
    suspend fun collect() {
        flow.collect(WorkoutPreviewDownloadCollector(viewModel))
    }
}
