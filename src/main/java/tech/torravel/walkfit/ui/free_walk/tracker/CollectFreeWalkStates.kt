/*
 * Collects a nullable state flow with FreeWalkFinishCollector, so each emission pops the tracker
 * screen and resets the controller.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.shared.domain.model.enums.FreeWalkState
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.FreeWalkController

internal suspend fun Flow<FreeWalkState?>.collectStates(
    isBack: Boolean,
    fragment: FreeWalkTrackerFragment,
    controller: FreeWalkController
) {
    // If isBack is true, take(1) handles only the first emission and then ends collection;
    // otherwise every emission pops and resets again.
    val state = if (isBack) {
        take(1)
    } else {
        this
    }
    state.collect(
        FreeWalkFinishCollector(
            fragment = fragment,
            controller = controller
        )
    )
}
