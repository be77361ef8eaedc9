/*
 * Starts three jobs whose lifetime belongs to the given scope: one mirrors the GPS-enabled setting
 * into the location tracker, one applies GPS settings to the route tracker, and one collects and
 * sends phone activities.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tech.torravel.walkfit.shared.domain.model.enums.FreeWalkState

public fun FreeWalkController.observeActiveWorkoutDependsFlows(scope: CoroutineScope) {
    isGpsEnabledInteractor.dataStore.isGpsEnabled().updates()
        .onEach {
            currentCoroutineContext().ensureActive()
            // The flag is set in every walk state, but starting or stopping the tracker happens
            // only while the walk is running.
            gpsRoutesTracker.locationTracker.isGpsEnabled = it
            // Only toggle GPS tracking while the walk is running
            if (stateFlow.value == FreeWalkState.RUNNING) {
                if (it) {
                    // This is only ever set to true here, never reset.
                    gpsRoutesTracker.gpsWasEnabled = true
                    gpsRoutesTracker.locationTracker.start()
                } else {
                    gpsRoutesTracker.locationTracker.stop()
                }
            }
        }
        .launchIn(scope)

    // combine waits until both settings have emitted once, then calls updateGpsSettings with the
    // latest pair whenever either one changes.
    combine(
        gpsAccuracyInteractor.dataStore.gpsAccuracy().updates(),
        gpsUpdateFrequencyInteractor.dataStore.gpsUpdateFrequency().updates(),
        gpsRoutesTracker::updateGpsSettings
    ).launchIn(scope)

    scope.launch { collectAndSendPhoneActivitiesInteractor.collectAndSend() }
}
