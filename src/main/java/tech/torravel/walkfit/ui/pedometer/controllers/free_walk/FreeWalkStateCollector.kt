/*
 * Hands each free-walk state from a flow to the controller's handleFreeWalkState, after checking
 * that the collecting coroutine is still active.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.shared.domain.model.enums.FreeWalkState

internal class FreeWalkStateCollector(
    private val controller: FreeWalkController,
) : FlowCollector<FreeWalkState> {
    override suspend fun emit(value: FreeWalkState) {
        // Throws on cancellation, so no state is passed on after it.
        currentCoroutineContext().ensureActive()
        controller.handleFreeWalkState(value)
    }
}
