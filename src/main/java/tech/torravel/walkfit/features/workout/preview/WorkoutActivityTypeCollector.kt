/*
 * Adapts a downstream activity-type collector so that it accepts workouts. It emits each workout's
 * type in arrival order, directly in the caller's coroutine.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.models.workout.Workout

class WorkoutActivityTypeCollector(
    private val downstream: FlowCollector<WorkoutActivityType>
) : FlowCollector<Workout> {

    override suspend fun emit(value: Workout) {
        downstream.emit(value.type)
    }

}
