/*
 * Records analytics for cast session changes: each session event that arrives becomes one call on
 * the view model's analytics tracker, with the device name as its only parameter, and start and
 * end events go under separate event names.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.chromecast.model.ChromeCastSessionEvent

internal class WorkoutPreviewBroadcastCollector(
    private val viewModel: WorkoutPreviewViewModel,
) : FlowCollector<ChromeCastSessionEvent> {
    override suspend fun emit(value: ChromeCastSessionEvent) {
        // Throws if the collecting coroutine was cancelled, so no event is tracked after
        // cancellation.
        currentCoroutineContext().ensureActive()
        val event = value
        when (event.type) {
            // Both branches send the same device parameter; only the event name differs.
            ChromeCastSessionEvent.Type.STARTED ->
                viewModel.analyticsTracker.trackEventWithParams(
                    "workout_preview__broadcasting__start",
                    "device" to event.deviceName
                )

            ChromeCastSessionEvent.Type.ENDED ->
                viewModel.analyticsTracker.trackEventWithParams(
                    "workout_preview__broadcasting__stop",
                    "device" to event.deviceName
                )
        }
    }
}
