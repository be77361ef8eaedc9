/*
 * A Flow<Float> that turns an elapsed-time flow into progress by wrapping each collector in
 * ElapsedProgressCollector, so every collect call collects source again.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FreeWalkElapsedProgressFlow(
    private val source: Flow<Duration>,
    private val divisor: Int,
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        source.collect(ElapsedProgressCollector(collector, divisor))
    }
}
