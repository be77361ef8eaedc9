/*
 * Collects free-walk states into a FreeWalkStateCollector, either all of them or only the first.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.shared.domain.model.enums.FreeWalkState

internal suspend fun CollectFreeWalkState(
    collectFlow: Flow<FreeWalkState>,
    collectFirstValue: Boolean,
    controller: FreeWalkController,
) {
    val flow = when (collectFirstValue) {
        true -> collectFlow.take(1)
        false -> collectFlow
    }
    // Suspends until the flow completes, or returns after one value when take(1) applies.
    flow.collect(FreeWalkStateCollector(controller))
}
