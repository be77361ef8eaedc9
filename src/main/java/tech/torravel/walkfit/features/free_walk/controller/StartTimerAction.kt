/*
 * Emits Unit on the controller's sharedEvents, with at least 10 ms between ticks, until the given
 * scope stops being active.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

public class StartTimerAction(private val controller: FreeWalkController) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(10L)
            controller.sharedEvents.emit(Unit)
        }
    }
}
