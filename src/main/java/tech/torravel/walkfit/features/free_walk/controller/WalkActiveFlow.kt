/*
 * Turns each free-walk state into a flag telling whether a walk is in progress, by wrapping the
 * downstream collector during collection.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.free_walk.FreeWalkState

class WalkActiveFlow(
    private val upstream: Flow<FreeWalkState>,
) : Flow<Boolean>
{

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(Collector(collector))
    }

    class Collector<T>(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<T>
    {

        override suspend fun emit(value: T) {
            downstream.emit(
                when (value as FreeWalkState?) {
                    // Only null, FINISHED and NOT_INITIALIZED count as inactive; every other state
                    // value reports true.
                    null,
                    FreeWalkState.FINISHED,
                    FreeWalkState.NOT_INITIALIZED -> false
                    else -> true
                }
            )
        }
    }

}
