/*
 * For every value it receives, null included, it leaves the tracker screen by popping the back
 * stack and then resets the controller.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.shared.domain.model.enums.FreeWalkState
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.FreeWalkController

class FreeWalkFinishCollector(
    private val fragment: FreeWalkTrackerFragment,
    private val controller: FreeWalkController
) : FlowCollector<FreeWalkState?> {

    override suspend fun emit(value: FreeWalkState?) {
        // Throws CancellationException if the collecting job is no longer active, so a cancelled
        // collection never navigates.
        currentCoroutineContext().ensureActive()
        fragment.findNavController().popBackStack()
        // The reset runs only after the pop, once per value received.
        controller.reset()
    }
}
