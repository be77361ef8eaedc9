/*
 * Starts syncing the free walk configuration with nodes by handing the interactor the controller's
 * read-only session id flow and params flow, and suspends until that sync call returns.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.CoroutineScope

internal class SyncWithNodesLambda(
    private val controller: FreeWalkController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.syncFreeWalkWithNodesInteractor.syncFreeWalkConfig(
            readOnlySessionIdFlow = controller.readOnlySessionIdFlow,
            paramsFlow = controller.paramsFlow,
        )
    }
}
