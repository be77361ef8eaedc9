/*
 * Appends each lifecycle event it receives to a list held in a StateFlow. It creates observers
 * that see only the events appended after they were made.
 */
package tech.torravel.walkfit.core_compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class LifecycleHistoryObservingStateImpl : LifecycleEventObserver, LifecycleHistoryObservingState {
    val events = MutableStateFlow<List<Lifecycle.Event>>(listOf())

    override fun createObserver(): LifecycleHistoryObserverImpl {
        // With 3 events stored, the observer drops those 3 and sees only later events.
        return LifecycleHistoryFlow(source = events, size = events.value.size)
            .let(::LifecycleHistoryObserverImpl)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        events.update {
            it + event
        }
    }
}
