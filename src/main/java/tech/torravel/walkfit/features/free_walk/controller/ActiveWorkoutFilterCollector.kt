/*
 * Wraps a downstream Long collector, forwarding values above zero and silently dropping zero and
 * negatives.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.FlowCollector

// Passes on only positive values.
internal class ActiveWorkoutFilterCollector(
    private val collector: FlowCollector<Long>
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        if (value > 0L) collector.emit(value)
    }
}
