/*
 * Creates LifecycleHistoryObserverImpl instances for awaiting lifecycle events.
 */
package tech.torravel.walkfit.core_compose

interface LifecycleHistoryObservingState {
    fun createObserver(): LifecycleHistoryObserverImpl
}
