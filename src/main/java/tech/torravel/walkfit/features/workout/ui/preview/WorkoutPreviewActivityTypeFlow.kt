/*
 * Maps a stream of workouts to a stream of their activity types without flow operators, giving one
 * output for each upstream workout.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.models.workout.Workout

class WorkoutPreviewActivityTypeFlow(
    private val upstream: Flow<Workout>
) : Flow<WorkoutActivityType> {
    /**
     * Each call starts a fresh upstream collection, and nothing is buffered or shared between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<WorkoutActivityType>) {
        upstream.collect(WorkoutPreviewActivityTypeMapCollector(collector))
    }
}
