/*
 * Adapts a flow of nullable workout entities by collecting it through WorkoutFlowCollector, so the
 * caller receives domain Workout values.
 */
package tech.torravel.walkfit.data.workout.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.workout.db.workout.WorkoutEntity
import tech.torravel.walkfit.models.workout.Workout

internal class WorkoutFlow(
    private val flow: Flow<WorkoutEntity?>
) {
    /**
     * Exceptions from mapping or from the downstream collector propagate out of this call.
     */
    suspend operator fun invoke(collector: FlowCollector<Workout?>) {
        flow.collect(WorkoutFlowCollector<WorkoutEntity?>(collector))
    }
}
