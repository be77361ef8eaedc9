/*
 * Adapts a flow of float sets into a flow of single floats by emitting one element from each set.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DailyGoalProgressFlow(
    private val source: Flow<PersistentSet<Float>>
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        val collectorDelegate = FlowCollector<PersistentSet<Float>> {
            // This emits the set's first element in iteration order and throws if any emitted set
            // is empty.
            collector.emit(it.first())
        }
        source.collect(collectorDelegate)
    }
}
