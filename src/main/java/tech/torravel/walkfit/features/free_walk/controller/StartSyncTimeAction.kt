/*
 * Invokable action that sends the sync time through the controller's sendWearSyncTimeInteractor.
 */
package tech.torravel.walkfit.features.free_walk.controller

public class StartSyncTimeAction(private val controller: FreeWalkController) {
    public suspend operator fun invoke() {
        controller.sendWearSyncTimeInteractor.sendSyncTime()
    }
}
