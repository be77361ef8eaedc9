/*
 * Wraps a state flow so that its collectors receive only STOPPED states. Each collect call starts
 * a new collection of the upstream flow through a StoppedStateCollector.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState

class StoppedStateFlow(private val flow: Flow<WorkoutState>) : Flow<WorkoutState> {

    override suspend fun collect(collector: FlowCollector<WorkoutState>) {
        flow.collect(
            StoppedStateCollector(
                collector = collector,
            ),
        )
    }
}
