/*
 * Rounds each calorie value from a CaloriesFlow to the nearest integer, per item, by wrapping the
 * downstream collector.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoundedCaloriesFlow(
    private val upstream: CaloriesFlow,
) : Flow<Int>
{
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(Collector(collector))
    }

    class Collector<T>(
        private val downstream: FlowCollector<Int>,
    ) : FlowCollector<T>
    {
        override suspend fun emit(value: T) {

            // Ties round up, so 12.5 gives 13; a NaN value throws.
            downstream.emit((value as Number).toDouble().roundToInt())
        }
    }
}
