/*
 * Invokable action that delegates audio preparation to the controller's freeWalkMediaHelper.
 */
package tech.torravel.walkfit.features.free_walk.controller

public class StartPrepareAudioAction(private val controller: FreeWalkController) {
    public suspend operator fun invoke() {
        controller.freeWalkMediaHelper.prepareAudio()
    }
}
