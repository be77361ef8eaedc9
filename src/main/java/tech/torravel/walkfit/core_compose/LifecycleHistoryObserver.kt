/*
 * Suspends a caller until a given lifecycle event has been recorded.
 */
package tech.torravel.walkfit.core_compose

import androidx.lifecycle.Lifecycle

interface LifecycleHistoryObserver {
    suspend fun awaitEvent(event: Lifecycle.Event)
}
