/*
 * Maps each list from the source flow to split models and emits one value per source value, so the
 * stream is never empty.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.models.history.activities.free_walk.FreeWalkActivitySplit
import tech.torravel.walkfit.models.history.activities.free_walk.toFreeWalkActivitySplits

class DistanceSplitsFlow(
    private val source: Flow<List<Any>>
) : Flow<List<FreeWalkActivitySplit>> {
    override suspend fun collect(collector: FlowCollector<List<FreeWalkActivitySplit>>) {
        source.collect { source ->
            val value = if (source.isEmpty())
                // An empty source gives a single all-zero split instead of an empty list.
                listOf(FreeWalkActivitySplit(0.0, 0L, 0.0, 0))
            else
                source.toFreeWalkActivitySplits()

            collector.emit(value)
        }
    }
}
