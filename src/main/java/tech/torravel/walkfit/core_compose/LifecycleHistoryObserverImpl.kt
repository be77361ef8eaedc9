/*
 * Waits on a flow of recorded event lists, returning at the first emitted list that contains the
 * requested event and then ending collection.
 */
package tech.torravel.walkfit.core_compose

import androidx.lifecycle.Lifecycle
import kotlin.jvm.JvmInline
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

@JvmInline
value class LifecycleHistoryObserverImpl(val history: Flow<List<Lifecycle.Event>>) : LifecycleHistoryObserver {
    override suspend fun awaitEvent(event: Lifecycle.Event) {
        history.first { it.contains(event) }
    }
}
