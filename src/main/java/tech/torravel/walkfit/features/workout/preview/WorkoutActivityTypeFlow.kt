/*
 * Maps a flow of workouts to a flow of their activity types. The upstream is collected only when
 * this flow is collected, through WorkoutActivityTypeCollector.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.models.workout.Workout

class WorkoutActivityTypeFlow(
    private val upstream: Flow<Workout>
) : Flow<WorkoutActivityType> {

    override suspend fun collect(collector: FlowCollector<WorkoutActivityType>) {
        upstream.collect(WorkoutActivityTypeCollector(collector))
    }

}
