/*
 * Hands health data observation to the controller's health data manager.
 */
package tech.torravel.walkfit.features.workout.controller

internal suspend fun WorkoutController.startHealthDataObservation() {
    val manager = healthDataManager
    manager.observeHealthData()
}
