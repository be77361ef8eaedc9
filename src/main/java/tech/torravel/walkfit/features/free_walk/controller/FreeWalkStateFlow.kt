/*
 * Extracts the walk state from each free-walk payload, one per item, by wrapping the downstream
 * collector during collection.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.free_walk.FreeWalkPayload
import tech.torravel.walkfit.common.models.free_walk.FreeWalkState

class FreeWalkStateFlow(
    private val upstream: Flow<FreeWalkPayload>,
) : Flow<FreeWalkState>
{

    override suspend fun collect(collector: FlowCollector<FreeWalkState>) {
        upstream.collect(Collector(collector))
    }

    class Collector<T>(
        private val downstream: FlowCollector<FreeWalkState>
    ) : FlowCollector<T>
    {

        override suspend fun emit(value: T) {
            // The non-null cast means a null payload throws rather than mapping to a default.
            downstream.emit((value as FreeWalkPayload).state)
        }
    }

}
