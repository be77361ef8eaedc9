/*
 * Publishes watch events to collectors; the flow has no replay or buffer, so emit suspends for
 * collectors and drops events nobody collects.
 */
package tech.torravel.fitapps_watch.tracker

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventTracker {
    private val mutableEvents = MutableSharedFlow<WatchEvent>()
    val events: SharedFlow<WatchEvent> = mutableEvents.asSharedFlow()

    suspend fun emit(event: WatchEvent) = mutableEvents.emit(event)
}
