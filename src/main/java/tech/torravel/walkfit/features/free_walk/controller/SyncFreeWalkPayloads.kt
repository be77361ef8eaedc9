/*
 * Gives the controller's payload flow to the sync interactor, which syncs its filtered payloads.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.syncFreeWalkPayloads(controller: FreeWalkController) {
    controller.syncFreeWalkPayloadInteractor.syncFilteredPayloads(controller.payloadFlow)
}
