/*
 * Forwards a chosen GPS accuracy and update frequency to the controller's route tracker,
 * suspending until it has applied them.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import tech.torravel.walkfit.gps.models.GpsAccuracy
import tech.torravel.walkfit.gps.models.GpsUpdateFrequency

class GpsSettingsLambda(
    private val controller: WorkoutController
) {
    suspend fun invoke(accuracy: GpsAccuracy, frequency: GpsUpdateFrequency) {
        controller.gpsRoutesTracker.applyGpsSettings(accuracy, frequency)
    }
}
