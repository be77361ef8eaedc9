package tech.torravel.walkfit.core_compose

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only the events recorded after the first [size] ones of [source].
 */
internal class LifecycleHistoryFlow(
    private val source: Flow<List<Lifecycle.Event>>,
    private val size: Int,
) : Flow<List<Lifecycle.Event>> {
    /**
     * Hides the first size events from every emission, e.g. size 2 and [ON_CREATE, ON_START,
     * ON_RESUME] emit [ON_RESUME].
     */
    override suspend fun collect(collector: FlowCollector<List<Lifecycle.Event>>) {
        source.collect { data ->
            collector.emit(data.drop(size))
        }
    }
}
