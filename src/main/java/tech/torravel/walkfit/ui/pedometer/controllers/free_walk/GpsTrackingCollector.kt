/*
 * Turns a boolean flow into GPS route tracking on or off for the controller, and keeps the
 * controller's collectJob in step with it. True starts the tracker and launches collection of the
 * active-workout flows, and false stops both.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core_android.data_store.get

internal class GpsTrackingCollector(
    private val controller: FreeWalkController,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Throws if the collecting coroutine was cancelled, so no tracker is started or stopped
        // after that.
        currentCoroutineContext().ensureActive()
        if (value) {
            val routesTracker = controller.gpsRoutesTracker
            val accuracy = controller.gpsAccuracyInteractor.preferences.gpsAccuracy.get()
            val updateFrequency = controller.gpsUpdateFrequencyInteractor.preferences.gpsUpdateFrequency.get()
            routesTracker.startTracking(accuracy, updateFrequency)
            // The earlier job is cancelled before the new launch, so a repeated true leaves only
            // one collection of active-workout flows running.
            controller.collectJob?.cancel()
            controller.collectJob = controller.launch { controller.collectActiveWorkoutDependsFlows() }
            return
        }
        // Tracking is off: drop the tracker's listener and last location, then stop it
        val gpsTracker = controller.gpsRoutesTracker.gpsTracker
        gpsTracker.locationListener = null
        gpsTracker.lastLocation = null
        gpsTracker.stopTracking()
        controller.collectJob?.cancel()
    }
}
