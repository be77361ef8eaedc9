/*
 * Narrows a payload flow to a flow of workout states by collecting the upstream through a
 * WorkoutStateCollector on every collection; its output type matches the upstream that
 * IsWorkoutActiveFlow takes.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutPayload
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState

internal class WorkoutStateFlow(
    private val upstream: Flow<WorkoutPayload>,
) : Flow<WorkoutState> {

    override suspend fun collect(collector: FlowCollector<WorkoutState>) {
        upstream.collect(
            collector = WorkoutStateCollector(
                downstream = collector,
            ),
        )
    }

}
