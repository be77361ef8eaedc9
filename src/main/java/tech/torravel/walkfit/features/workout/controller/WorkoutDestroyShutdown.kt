/*
 * Shuts down the controller's audio guider; run does nothing else.
 */
package tech.torravel.walkfit.features.workout.controller

internal class WorkoutDestroyShutdown(
    private val controller: WorkoutController,
) {

    suspend fun run() {
        controller.audioGuider.shutdown()
    }
}
