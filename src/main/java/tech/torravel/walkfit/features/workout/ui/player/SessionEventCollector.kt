/*
 * Records cast session starts and stops through the view model's analytics tracker, tagging each
 * with the event's device name. A start event and an end event each send their own tracking name.
 * Events arrive from collectSessionEvents, which builds this collector for the whole collection.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.chromecast.model.ChromeCastSessionEvent

internal class SessionEventCollector(
    private val viewModel: WorkoutPlayerViewModel,
) : FlowCollector<ChromeCastSessionEvent> {
    override suspend fun emit(event: ChromeCastSessionEvent) {
        // Throws if the collecting coroutine was cancelled, so that no tracking call is made after
        // cancellation.
        currentCoroutineContext().ensureActive()
        val eventType = event.type
        val deviceName = event.deviceName
        when (eventType) {
            ChromeCastSessionEvent.Type.SessionStarted -> {
                viewModel.analyticsTracker.track(
                    "tracker__broadcasting__start",
                    "device" to deviceName,
                )
            }

            ChromeCastSessionEvent.Type.SessionEnded -> {
                viewModel.analyticsTracker.track(
                    "tracker__broadcasting__stop",
                    "device" to deviceName,
                )
            }
        }
    }
}
