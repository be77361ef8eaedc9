/*
 * Converts each elapsed Duration to fractional seconds divided by divisor and forwards it as a
 * Float; for example, 90 s with divisor 3600 emits 0.025.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.FlowCollector

class ElapsedProgressCollector(
    private val collector: FlowCollector<Float>,
    private val divisor: Int,
) : FlowCollector<Duration> {
    override suspend fun emit(value: Duration) {
        collector.emit(value.toDouble(DurationUnit.SECONDS).toFloat() / divisor)
    }
}
