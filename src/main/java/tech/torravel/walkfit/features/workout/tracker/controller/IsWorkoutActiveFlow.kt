/*
 * Turns workout state updates into an active or inactive boolean stream by collecting the source
 * through IsWorkoutActiveCollector, one output per state.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutState

class IsWorkoutActiveFlow(
    private val flow: Flow<WorkoutState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsWorkoutActiveCollector(collector))
    }
}
