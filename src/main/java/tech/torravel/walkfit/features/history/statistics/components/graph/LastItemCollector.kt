/*
 * Adapts a collector of single items to a flow of sets, forwarding each set's last element, or
 * null for a null or empty set.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.FlowCollector

private class LastItemCollector<T>(
    private val collector: FlowCollector<T?>
) : FlowCollector<PersistentSet<T>?> {
    override suspend fun emit(value: PersistentSet<T>?) {
        collector.emit(value = value?.lastOrNull())
    }
}
