/*
 * Turns cast session start and end events into analytics events tagged with the device name and
 * ignores every other session type.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.chromecast.model.ChromeCastSessionEvent

private class ChromeCastSessionCollector(
    private val viewModel: WorkoutPlayerViewModel,
) : FlowCollector<ChromeCastSessionEvent> {
    override suspend fun emit(value: ChromeCastSessionEvent) {
        // Throws if the collecting coroutine has been cancelled, so nothing is tracked after
        // cancellation.
        currentCoroutineContext().ensureActive()
        val deviceName = value.deviceName

        // Only STARTED and ENDED are tracked; every other type falls through to the else branch
        // without recording anything.
        when (value.type) {
            ChromeCastSessionEvent.Type.ENDED -> {
                viewModel.analyticsTracker.trackEvent(
                    eventName = "tracker__broadcasting__stop",
                    params = arrayOf("device" to deviceName)
                )
            }

            ChromeCastSessionEvent.Type.STARTED -> {
                viewModel.analyticsTracker.trackEvent(
                    eventName = "tracker__broadcasting__start",
                    params = arrayOf("device" to deviceName)
                )
            }

            else -> Unit
        }
    }
}
