/*
 * Emits a Unit tick into the controller's tickFlow about every millisecond until the given scope
 * is cancelled.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class TimerLoop(
    private val controller: FreeWalkController,
) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(1)
            controller.tickFlow.emit(Unit)
        }
    }
}
