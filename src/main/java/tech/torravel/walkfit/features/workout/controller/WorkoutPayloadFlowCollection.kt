/*
 * Collects the workout payload flow through a WorkoutPayloadCollector, so each emitted payload
 * reaches the controller's state handling in emission order.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.workout.WorkoutPayload

internal class WorkoutPayloadFlowCollection(
    private val flow: Flow<WorkoutPayload>,
    private val controller: WorkoutController,
) {

    suspend fun run() {
        flow.collect(WorkoutPayloadCollector(controller))
    }
}
