/*
 * On every emitted state, whatever its value, resets the controller's state and then pops the
 * fragment off the navigation back stack.
 */
package tech.torravel.walkfit.ui.workout

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutState
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

class WorkoutStateCollector(
    private val controller: WorkoutController,
    private val fragment: WorkoutTrackerFragment
) : FlowCollector<WorkoutState> {
    override suspend fun emit(value: WorkoutState) {
        // A cancelled coroutine throws here before any reset or navigation happens.
        currentCoroutineContext().ensureActive()
        // The reset runs before popBackStack, so controller state is already cleared when the
        // screen leaves.
        controller.resetState()
        fragment.findNavController().popBackStack()
    }
}
