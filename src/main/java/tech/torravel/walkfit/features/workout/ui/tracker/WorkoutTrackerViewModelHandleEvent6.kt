/*
 * Finishes the current workout: the handler waits for the workout controller flow to supply a
 * controller and calls finishWorkout on it, without changing MVI state.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

internal class WorkoutTrackerViewModelHandleEvent6(
    private val viewModel: WorkoutTrackerViewModel,
) : suspend (MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.ModificationScope, CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.ModificationScope,
        coroutineScope: CoroutineScope,
    ) {
        // first() suspends until a controller is emitted; if the flow completes without one it
        // throws NoSuchElementException.
        viewModel.workoutControllerFlow.first().finishWorkout()
    }
}
