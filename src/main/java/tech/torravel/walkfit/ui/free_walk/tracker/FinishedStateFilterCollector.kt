/*
 * Forwards a state downstream only when it equals FINISHED and silently drops every other state.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.shared.domain.model.enums.FreeWalkState

class FinishedStateFilterCollector(
    private val downstream: FlowCollector<FreeWalkState>
) : FlowCollector<FreeWalkState> {
    override suspend fun emit(value: FreeWalkState) {
        // For example, STARTED or PAUSED never reach downstream.
        if (value == FreeWalkState.FINISHED) {
            downstream.emit(value)
        }
    }
}
