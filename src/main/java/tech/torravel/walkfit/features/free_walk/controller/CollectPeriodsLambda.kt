/*
 * Sends each route list emitted by the periods tracker into the controller's payload, and suspends
 * until that flow completes.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.CoroutineScope

internal class CollectPeriodsLambda(
    private val controller: FreeWalkController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.periodsTracker.periodsFlow.collect(PayloadRoutesCollector(controller))
    }
}
