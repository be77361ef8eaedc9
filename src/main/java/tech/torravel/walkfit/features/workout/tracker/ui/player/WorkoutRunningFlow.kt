/*
 * Turns a stream of workout states into a stream of booleans that is true only for RUNNING,
 * emitting once per upstream state, repeats included.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutState

private class WorkoutRunningFlow(
    private val workoutStateFlow: Flow<WorkoutState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        workoutStateFlow.collect {
            collector.emit(it == WorkoutState.RUNNING)
        }
    }
}
