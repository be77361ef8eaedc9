/*
 * Writes each emitted route list into the controller's payload via updatePayload, replacing the
 * previous routes and leaving the other payload fields unchanged.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.FlowCollector

internal class PayloadRoutesCollector(
    private val controller: FreeWalkController,
) : FlowCollector<List<Route>> {
    override suspend fun emit(value: List<Route>) {
        controller.updatePayload { payload ->
            payload.copy(routes = value)
        }
    }
}
