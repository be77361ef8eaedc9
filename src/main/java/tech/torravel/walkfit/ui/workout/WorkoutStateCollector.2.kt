/*
 * Mirrors each emitted workout state onto the tracker controls. It first confirms that the
 * collecting coroutine is still active, so a cancelled collection makes no UI change.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutState

class WorkoutStateCollector(
    private val fragment: WorkoutTrackerFragment,
) : FlowCollector<WorkoutState> {

    override suspend fun emit(value: WorkoutState) {
        currentCoroutineContext().ensureActive()
        WorkoutTrackerFragment.getBinding(fragment).workoutControls.updateForState(value)
    }

}
