/*
 * Maps each walk-state payload to tracking actions: RUNNING launches a refresh block and opens a
 * period, while any other state closes the period and stops session recording.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.free_walk.FreeWalkPayload
import tech.torravel.walkfit.common.models.free_walk.FreeWalkState

internal class WorkoutStateCollector(
    private val controller: FreeWalkController,
) : FlowCollector<FreeWalkPayload> {
    override suspend fun emit(value: FreeWalkPayload) {
        // Stops here once cancelled, before any period bookkeeping.
        currentCoroutineContext().ensureActive()
        if (value.state == FreeWalkState.RUNNING) {
            controller.launch(RefreshFreeWalkBlock(controller))
            controller.periodsTracker.startPeriod(value.stateTimestamp)
        } else {
            // Period bounds use the payload's stateTimestamp, not the time it arrived.
            controller.periodsTracker.endPeriod(value.stateTimestamp)
            controller.healthDataManager.sessionRecorder.stop()
        }
    }
}
