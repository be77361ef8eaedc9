/*
 * Reports whether a free walk is active; without activity recognition permission it answers false.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.features.free_walk.controller.FreeWalkController

internal class StartupFreeWalkActiveCheck(
    private val fragment: BottomNavigationFragment,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        val hasPermission = fragment.hasActivityRecognitionPermission()
        if (!hasPermission) {
            return false
        }
        // Waits for the first pedometer service the fragment's flow gives and picks its first
        // FreeWalkController.
        val pedometerService = fragment.nonNullPedometerService.first()
        val walkController = pedometerService.controllers
            ?.filterIsInstance<FreeWalkController>()
            ?.firstOrNull()
        // A missing controller list or controller means inactive.
        if (walkController?.isActive() == true) {
            return true
        } else {
            return false
        }
    }
}
