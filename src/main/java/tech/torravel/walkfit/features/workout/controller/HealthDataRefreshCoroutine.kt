/*
 * Asks the core manager to ensure health data only while workout health data is still null.
 */
package tech.torravel.walkfit.features.workout.controller

internal suspend fun WorkoutController.refreshHealthDataIfNeeded() {
    val manager = healthDataManager
    if (manager.workoutHealthData.value == null) {
        manager.coreHealthDataManager.ensureHealthData()
    }
}
