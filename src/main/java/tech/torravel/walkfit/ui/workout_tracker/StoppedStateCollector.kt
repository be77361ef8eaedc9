/*
 * Forwards a workout state to the wrapped collector only when it equals STOPPED, and drops every
 * other state.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState

class StoppedStateCollector(
    private val collector: FlowCollector<WorkoutState>,
) : FlowCollector<WorkoutState> {

    override suspend fun emit(value: WorkoutState) {
        if (value == WorkoutState.STOPPED) {
            collector.emit(value)
        }
    }
}
