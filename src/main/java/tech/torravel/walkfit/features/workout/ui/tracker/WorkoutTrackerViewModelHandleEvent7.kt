/*
 * Pauses the workout and then logs a PAUSE button click to analytics. Both steps run in order
 * inside one suspend call, so the click is recorded only after a controller has come from the flow
 * and pauseWorkout has returned.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.workout.models.WorkoutAnalyticsClickAction
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

internal class WorkoutTrackerViewModelHandleEvent7(
    private val viewModel: WorkoutTrackerViewModel,
) : suspend (MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.ModificationScope, CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.ModificationScope,
        coroutineScope: CoroutineScope,
    ) {
        viewModel.workoutControllerFlow.first().pauseWorkout()
        // If first() or pauseWorkout throws, this line is not reached and no click is tracked.
        viewModel.tracker().trackButtonClick(WorkoutAnalyticsClickAction.PAUSE)
    }
}
