/*
 * Copies each GPS availability value into the tracker's hasPermission flag. Only while the workout
 * state is RUNNING does it also start tracking on true or stop it on false.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState

internal class GpsStateCollector(
    private val controller: WorkoutController,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        currentCoroutineContext().ensureActive()
        controller.gpsRoutesTracker.gpsTracker.hasPermission = value
        // In any other state only the permission flag is updated, and tracking is neither started
        // nor stopped.
        if (controller.getWorkoutState() == WorkoutState.RUNNING) {
            if (value) {
                controller.gpsRoutesTracker.isTracking = true
                controller.gpsRoutesTracker.startTracking()
            } else {
                controller.gpsRoutesTracker.stopTracking()
            }
        }
    }
}
