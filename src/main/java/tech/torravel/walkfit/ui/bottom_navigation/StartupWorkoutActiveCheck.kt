/*
 * Reports whether a workout is active; without activity recognition permission it answers false.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.features.workout.controller.WorkoutController

internal class StartupWorkoutActiveCheck(
    private val fragment: BottomNavigationFragment,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        val hasPermission = fragment.hasActivityRecognitionPermission()
        if (!hasPermission) {
            return false
        }
        // Waits for the first pedometer service the fragment's flow gives and picks its first
        // WorkoutController.
        val pedometerService = fragment.nonNullPedometerService.first()
        val workoutController = pedometerService.controllers
            ?.filterIsInstance<WorkoutController>()
            ?.firstOrNull()
        // A missing controller list or controller means inactive.
        if (workoutController?.isActive == true) {
            return true
        } else {
            return false
        }
    }
}
