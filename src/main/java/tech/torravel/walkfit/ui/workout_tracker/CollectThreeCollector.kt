/*
 * Reacts to a loaded workout by switching the controls view to the running state, then recording
 * the screen load through the fragment with the controller.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.databinding.FragmentWorkoutTrackerBinding
import tech.torravel.walkfit.features.workout.controller.WorkoutController

internal class CollectThreeCollector(
    private val fragment: WorkoutTrackerFragment,
    private val controller: WorkoutController,
) : FlowCollector<WorkoutWithExercises> {
    public override suspend fun emit(value: WorkoutWithExercises) {
        currentCoroutineContext().ensureActive()
        val exercises: WorkoutWithExercises = value
        val binding: FragmentWorkoutTrackerBinding = fragment.getBinding()
        // The state is always set to RUNNING here, whatever workout was emitted.
        binding.controlsView.updateForState(WorkoutState.RUNNING)
        // This runs after the controls update, once per emission. Under CollectThreeLambda's
        // take(1), that means at most once.
        fragment.trackScreenLoad(controller)
    }
}
