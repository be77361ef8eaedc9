/*
 * Runs health data observation on the controller's health data manager, suspending for as long as
 * observeHealthData runs.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.CoroutineScope

internal class ObserveHealthDataLambda(
    private val controller: FreeWalkController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.healthDataManager.observeHealthData()
    }
}
