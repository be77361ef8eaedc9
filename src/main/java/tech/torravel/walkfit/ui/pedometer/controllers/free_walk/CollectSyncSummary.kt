/*
 * Collects synced activity summaries into a SyncSummaryCollector.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.shared.data.model.history.SyncSourceHistoryActivitySummary

internal suspend fun CollectSyncSummary(
    collectFlow: Flow<SyncSourceHistoryActivitySummary>,
    collectFirstValue: Boolean,
    controller: FreeWalkController,
) {
    // With collectFirstValue true, take(1) stops after the first summary, and that one summary is
    // enough to set FINISHED.
    val flow = when (collectFirstValue) {
        true -> collectFlow.take(1)
        false -> collectFlow
    }
    flow.collect(SyncSummaryCollector(controller))
}
