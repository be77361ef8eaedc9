/*
 * Hands the session id, route, step periods and speed flows to one suspending node-sync interactor
 * call.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

public suspend fun FreeWalkController.syncFreeWalkWithNodes() {
    syncFreeWalkWithNodesInteractor(sessionIdState, routeStateFlow, stepPeriodsTracker.periodsState, speedProvider.speedFlow())
}
