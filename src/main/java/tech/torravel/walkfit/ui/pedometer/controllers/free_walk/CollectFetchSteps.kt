/*
 * Routes trigger values into a FetchStepsCollector. With collectFirstValue true, only the first
 * value triggers a fetch check; otherwise every value does.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

internal suspend fun CollectFetchSteps(
    collectFlow: Flow<Comparable<*>>,
    collectFirstValue: Boolean,
    controller: FreeWalkController,
) {
    val flow = when (collectFirstValue) {
        true -> collectFlow.take(1)
        false -> collectFlow
    }
    flow.collect(FetchStepsCollector(controller))
}
