/*
 * Forwards each step count to the wrapped collector as a share of the total, e.g. 500 of 1000
 * emits 0.5.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.FlowCollector

internal class StepsProgressCollector(
    private val collector: FlowCollector<Float>,
    private val total: Int,
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // toInt drops any fraction before dividing, so 2.7 counts as 2.
        collector.emit(value.toInt().toFloat() / total)
    }
}
