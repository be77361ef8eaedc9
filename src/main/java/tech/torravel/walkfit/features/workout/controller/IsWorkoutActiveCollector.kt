/*
 * Maps each workout state to whether the workout counts as active: true for RUNNING, PAUSED and
 * EXERCISES_FINISHED, false for every other state, forwarding one Boolean per state.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState

internal class IsWorkoutActiveCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<WorkoutState> {

    override suspend fun emit(value: WorkoutState) {
        val newValue = value == WorkoutState.RUNNING ||
            value == WorkoutState.PAUSED ||
            value == WorkoutState.EXERCISES_FINISHED
        downstream.emit(newValue)
    }
}
