/*
 * Maps a boolean flow onto step periods: true starts a period on the controller's
 * stepPeriodsTracker and false ends one.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class PauseResumeCollector(
    private val controller: FreeWalkController,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Throws if cancelled, so no period is started or ended afterwards.
        currentCoroutineContext().ensureActive()
        if (value) {
            controller.stepPeriodsTracker.startPeriod()
            return
        }
        controller.stepPeriodsTracker.endPeriod()
    }
}
