/*
 * Turns the session id flow into a summary flow for the current session, because flatMapLatest
 * drops the previous inner flow whenever a new id arrives.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import tech.torravel.walkfit.shared.data.model.history.SyncSourceHistoryActivitySummary

public fun FreeWalkController.sourceHistorySummaryFlow(): Flow<SyncSourceHistoryActivitySummary?> {
    return sessionIdFlow.flatMapLatest {
        getSourceHistorySummaryFlowInteractor(it)
    }
}
