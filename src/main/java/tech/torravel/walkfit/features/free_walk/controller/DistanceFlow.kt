/*
 * Maps each free-walk health reading to its distance by wrapping the downstream collector, so
 * every upstream item yields exactly one value, unbuffered.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.free_walk.FreeWalkHealthData

class DistanceFlow(
    private val upstream: Flow<FreeWalkHealthData>,
) : Flow<Double>
{

    override suspend fun collect(collector: FlowCollector<Double>) {
        upstream.collect(Collector(collector))
    }

    class Collector<T>(
        private val downstream: FlowCollector<Double>
    ) : FlowCollector<T>
    {

        override suspend fun emit(value: T) {
            // A null reading emits 0.0 rather than being skipped.
            downstream.emit((value as FreeWalkHealthData?)?.distance ?: 0.0)
        }
    }
}
