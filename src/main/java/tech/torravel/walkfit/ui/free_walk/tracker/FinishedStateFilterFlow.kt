/*
 * Wraps an upstream FreeWalkState flow so each collection goes through
 * FinishedStateFilterCollector, letting only FINISHED reach the given collector.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.shared.domain.model.enums.FreeWalkState

class FinishedStateFilterFlow(
    private val upstream: Flow<FreeWalkState>
) : Flow<FreeWalkState> {
    /**
     * Every call to collect starts a new collection of the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<FreeWalkState>) {
        val finishedFilter = FinishedStateFilterCollector(collector)
        upstream.collect(finishedFilter)
    }
}
