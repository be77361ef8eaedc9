/*
 * Maps each free-walk health reading to its step count by wrapping the downstream collector,
 * emitting one value per upstream item without buffering.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.free_walk.FreeWalkHealthData

class StepsFlow(
    private val upstream: Flow<FreeWalkHealthData>,
) : Flow<Int>
{

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(Collector(collector))
    }

    class Collector<T>(
        private val downstream: FlowCollector<Int>
    ) : FlowCollector<T>
    {

        override suspend fun emit(value: T) {
            // A null reading emits 0 rather than being skipped.
            downstream.emit((value as FreeWalkHealthData?)?.steps ?: 0)
        }
    }

}
