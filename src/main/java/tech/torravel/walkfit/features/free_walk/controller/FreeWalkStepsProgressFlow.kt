/*
 * Turns a step-count flow into a Float flow by collecting source through StepsProgressCollector
 * with the same divisor, once for each collector.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FreeWalkStepsProgressFlow(
    private val source: Flow<Int>,
    private val divisor: Int,
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        source.collect(StepsProgressCollector(collector, divisor))
    }
}
