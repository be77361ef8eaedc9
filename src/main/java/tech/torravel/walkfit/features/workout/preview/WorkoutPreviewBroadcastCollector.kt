/*
 * Turns Chromecast session events into analytics events for the workout preview, tagging each one
 * with the device name. Start and stop go to separate event names, and every other event type is
 * ignored.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.walkfit.chromecast.model.ChromeCastSessionEvent

internal class WorkoutPreviewBroadcastCollector(
    private val viewModel: WorkoutPreviewViewModel
) : FlowCollector<ChromeCastSessionEvent> {

    override suspend fun emit(chromeCastSessionEvent: ChromeCastSessionEvent) {
        // Checks for cancellation first, so a cancelled collection stops before anything is
        // tracked.
        currentCoroutineContext().ensureActive()
        val (eventType, deviceName) = chromeCastSessionEvent
        val analyticsTracker: AnalyticsTracker = viewModel.analyticsTracker
        when (eventType) {
            ChromeCastSessionEvent.Type.START -> {
                analyticsTracker.track("workout_preview__broadcasting__start", "device" to deviceName)
            }
            ChromeCastSessionEvent.Type.STOP -> {
                analyticsTracker.track("workout_preview__broadcasting__stop", "device" to deviceName)
            }
            else -> Unit
        }
    }

}
