/*
 * Calls the payload sync interactor with the controller's payload flow, suspending until it
 * returns.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

public suspend fun FreeWalkController.syncFreeWalkPayload() {
    syncFreeWalkPayloadInteractor(payloadFlow)
}
