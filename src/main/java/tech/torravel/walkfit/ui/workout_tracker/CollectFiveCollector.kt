/*
 * Pushes each emitted workout state into the tracker fragment's controls view, so the controls
 * follow the latest state.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.databinding.FragmentWorkoutTrackerBinding

internal class CollectFiveCollector(
    private val fragment: WorkoutTrackerFragment,
) : FlowCollector<WorkoutState> {
    public override suspend fun emit(value: WorkoutState) {
        // If the collecting coroutine was cancelled, this throws CancellationException before the
        // view is touched.
        currentCoroutineContext().ensureActive()
        val binding: FragmentWorkoutTrackerBinding = fragment.getBinding()
        binding.controlsView.updateForState(value)
    }
}
