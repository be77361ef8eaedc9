/*
 * Invoking collects walk-state payloads in order into a WorkoutStateCollector, suspending until
 * the flow ends or the caller is cancelled.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.free_walk.FreeWalkPayload

internal class ObserveWorkoutStateBlock(
    private val flow: Flow<FreeWalkPayload>,
    private val controller: FreeWalkController,
) {
    suspend operator fun invoke() {
        flow.collect(WorkoutStateCollector(controller))
    }
}
