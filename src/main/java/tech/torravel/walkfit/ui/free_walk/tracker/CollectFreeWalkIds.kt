/*
 * Mirrors collectStates for workout ids: each id reaches FreeWalkIdCollector, which opens the
 * completion screen and resets the controller.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.FreeWalkController

internal suspend fun Flow<String>.collectWorkoutIds(
    isBack: Boolean,
    fragment: FreeWalkTrackerFragment,
    controller: FreeWalkController
) {
    // When isBack is true, take(1) stops after the first id, so completion opens only once.
    val state = if (isBack) {
        take(1)
    } else {
        this
    }
    state.collect(
        FreeWalkIdCollector(
            fragment = fragment,
            controller = controller
        )
    )
}
