/*
 * Mirrors a boolean flow onto the controller's periods tracker, resuming it on true and pausing it
 * on false. Each value first passes a cancellation check.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class PeriodsTrackerCollector(
    private val controller: WorkoutController
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        currentCoroutineContext().ensureActive()
        if (value) {
            controller.periodsTracker.resume()
        } else {
            controller.periodsTracker.pause()
        }
    }
}
