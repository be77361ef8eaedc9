/*
 * Feeds a Boolean GPS switch to the route tracker: the enabled flag is set on every value, while
 * location updates start or stop only during a RUNNING walk.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.free_walk.FreeWalkState

internal class GpsTrackingCollector(
    private val controller: FreeWalkController,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        currentCoroutineContext().ensureActive()
        controller.gpsRoutesTracker.tracker.isEnabled = value
        // Outside RUNNING only the flag changes, so a paused walk starts no updates.
        if (controller.state != FreeWalkState.RUNNING) return
        if (value) {
            controller.gpsRoutesTracker.startLocationUpdates()
        } else {
            controller.gpsRoutesTracker.stopTracking()
        }
    }
}
