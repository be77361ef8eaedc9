/*
 * Wraps an upstream flow of nullable FreeWalkState so that each collection goes through
 * NullStateFilterCollector, which forwards only the null values to the given collector.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.shared.domain.model.enums.FreeWalkState

class NullStateFilterFlow(private val upstream: Flow<FreeWalkState?>) :
    Flow<FreeWalkState?> {
    /**
     * The upstream flow is collected afresh on every call.
     */
    override suspend fun collect(collector: FlowCollector<FreeWalkState?>) {
        val nullStateFilter = NullStateFilterCollector(collector)
        upstream.collect(nullStateFilter)
    }
}
