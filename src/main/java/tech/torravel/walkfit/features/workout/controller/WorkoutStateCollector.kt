/*
 * Projects each workout payload onto its state and forwards it downstream, one state per payload,
 * without filtering out repeated states.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutPayload
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState

internal class WorkoutStateCollector(
    private val downstream: FlowCollector<WorkoutState>,
) : FlowCollector<WorkoutPayload> {

    override suspend fun emit(value: WorkoutPayload) {
        downstream.emit(value.state)
    }

}
