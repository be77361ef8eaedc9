/*
 * Maps a flow of nullable workouts to their names. Upstream collection waits until this flow is
 * collected, and WorkoutNameCollector does the mapping.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.models.workout.Workout

class WorkoutNameFlow(
    private val upstream: Flow<Workout?>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(WorkoutNameCollector(collector))
    }

}
