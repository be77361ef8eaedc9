/*
 * Calls setUp on the controller's video caster; run does nothing else.
 */
package tech.torravel.walkfit.features.workout.controller

internal class WorkoutVideoCasterSetup(
    private val controller: WorkoutController,
) {

    suspend fun run() {
        controller.videoCaster.setUp()
    }
}
