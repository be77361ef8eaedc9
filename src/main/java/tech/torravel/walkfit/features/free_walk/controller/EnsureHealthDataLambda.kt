/*
 * Loads health data only on demand: if the manager has no latest health data yet, it asks the core
 * manager to load it, and otherwise does nothing.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.CoroutineScope

internal class EnsureHealthDataLambda(
    private val controller: FreeWalkController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (controller.healthDataManager.latestHealthData.value == null) {
            controller.healthDataManager.coreHealthDataManager.loadHealthData()
        }
    }
}
