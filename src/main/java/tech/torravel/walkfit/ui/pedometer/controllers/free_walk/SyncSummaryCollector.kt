/*
 * Moves the controller to FINISHED whenever a synced activity summary arrives. The summary's
 * contents are never read.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.shared.data.model.history.SyncSourceHistoryActivitySummary
import tech.torravel.walkfit.shared.domain.model.enums.FreeWalkState

internal class SyncSummaryCollector(
    private val controller: FreeWalkController,
) : FlowCollector<SyncSourceHistoryActivitySummary> {
    override suspend fun emit(value: SyncSourceHistoryActivitySummary) {
        currentCoroutineContext().ensureActive()
        // Returns early when the state is already FINISHED, so repeated summaries do not call
        // setState again with the same state.
        if (controller.stateFlow.value == FreeWalkState.FINISHED) return
        controller.setState(FreeWalkState.FINISHED)
    }
}
