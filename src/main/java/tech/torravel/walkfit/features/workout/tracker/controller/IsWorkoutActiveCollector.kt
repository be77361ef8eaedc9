/*
 * Maps each workout state to true when it is RUNNING, PAUSED or EXERCISES_FINISHED and to false
 * for every other state, emitting even for repeated states.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutState

class IsWorkoutActiveCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<WorkoutState> {

    override suspend fun emit(value: WorkoutState) {
        downstream.emit(
            value == WorkoutState.RUNNING
                    || value == WorkoutState.PAUSED
                    || value == WorkoutState.EXERCISES_FINISHED
        )
    }
}
