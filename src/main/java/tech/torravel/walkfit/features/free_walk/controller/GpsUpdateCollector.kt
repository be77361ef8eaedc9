/*
 * Turns a stream of on/off flags into GPS control. True starts high-accuracy tracking and launches
 * the active-workout observers in a new syncJob. False detaches the tracker's listener and
 * request, stops location updates and cancels that job. The controller's syncJob field is the
 * state shared between the two branches.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.gps.models.GpsAccuracy
import tech.torravel.walkfit.gps.models.GpsUpdateFrequency

private class GpsUpdateCollector(
    private val controller: FreeWalkController,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        currentCoroutineContext().ensureActive()
        if (value) {
            controller.gpsRoutesTracker.startTracking(GpsAccuracy.HIGH, GpsUpdateFrequency.HIGH)
            // The old job is cancelled before it is replaced, so repeated true values never leave
            // two sets of observers running.
            controller.syncJob?.cancel()
            controller.syncJob = controller.launch {
                observeActiveWorkoutDependsFlows(controller)
            }
        } else {
            controller.gpsRoutesTracker.tracker.apply {
                locationListener = null
                locationRequest = null
                stopLocationUpdates()
            }
            // Cancelling the job also cancels every observer started inside it.
            controller.syncJob?.cancel()
        }
    }
}

private suspend fun Flow<Boolean>.collectGpsUpdates(controller: FreeWalkController) =
    collect(GpsUpdateCollector(controller))
