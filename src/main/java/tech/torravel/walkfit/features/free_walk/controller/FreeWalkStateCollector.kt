/*
 * Passes each FreeWalkState from a flow to the controller's handleFreeWalkState, one at a time in
 * emission order. The collect call suspends until the flow ends or the coroutine is cancelled.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.free_walk.FreeWalkState

private class FreeWalkStateCollector(
    private val controller: FreeWalkController,
) : FlowCollector<FreeWalkState> {
    override suspend fun emit(value: FreeWalkState) {
        // Skips handing over a state once the collecting coroutine has been cancelled.
        currentCoroutineContext().ensureActive()
        controller.handleFreeWalkState(value)
    }
}

private suspend fun Flow<FreeWalkState>.collectFreeWalkStates(controller: FreeWalkController) =
    collect(
        FreeWalkStateCollector(
            controller = controller,
        )
    )
