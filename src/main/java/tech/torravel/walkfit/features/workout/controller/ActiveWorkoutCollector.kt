/*
 * Turns each Boolean from an active-workout flow into setup or teardown on the shared controller.
 * True sets up audio, replaces introJob with a new collection and initializes GPS at high accuracy
 * and frequency. False shuts audio down, clears and stops the GPS tracker and cancels introJob.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import tech.torravel.walkfit.gps.models.GpsAccuracy
import tech.torravel.walkfit.gps.models.GpsUpdateFrequency

internal class ActiveWorkoutCollector(
    private val controller: WorkoutController,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Stops here if the collecting coroutine was cancelled.
        currentCoroutineContext().ensureActive()
        if (value) {
            controller.audioGuider.setUp(controller)
            // Cancelling first means two true values in a row leave one collection running, not
            // two.
            controller.introJob?.cancel()
            controller.introJob = controller.launch {
                observeActiveWorkoutDependsFlows(controller).collect()
            }
            controller.gpsRoutesTracker.initialize(
                accuracy = GpsAccuracy.HIGH,
                frequency = GpsUpdateFrequency.HIGH
            )
        } else {
            controller.audioGuider.shutdown()
            // Detach the tracker's references before stopping it
            val gpsTracker = controller.gpsRoutesTracker.gpsTracker
            gpsTracker.onLocationUpdate = null
            gpsTracker.lastLocation = null
            gpsTracker.stop()
            controller.introJob?.cancel()
        }
    }
}
