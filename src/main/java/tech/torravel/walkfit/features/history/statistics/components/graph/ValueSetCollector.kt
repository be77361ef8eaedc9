/*
 * Collects the item's valueSet flow and copies each set into a Compose state that the UI can
 * observe.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem

// Mirrors every non-null set emitted by the item into the given state.
private class ValueSetCollector(
    private val item: StatisticsPerPeriodItem,
    private val state: MutableState<PersistentSet<*>>,
) {
    /**
     * This suspends for as long as valueSet keeps emitting and returns only when the flow
     * completes. Nulls are skipped, so the state keeps the last set.
     */
    suspend operator fun CoroutineScope.invoke() {
        item.valueSet
            .filterNotNull()
            .collect { values ->
                state.value = values
            }
    }
}
