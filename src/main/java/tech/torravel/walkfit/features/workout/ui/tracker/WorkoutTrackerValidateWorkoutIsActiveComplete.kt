/*
 * Runs the same reset-then-flag sequence as the plain validation, but the effect opens the
 * completion screen for the activity id carried by the given DataUpdated event.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

internal suspend fun WorkoutTrackerViewModel.validateWorkoutIsActiveComplete(
    scope: MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.ModificationScope,
    initChangeEvent: WorkoutTrackerEvent.DataUpdated,
) {
    val controller = controllerFlow.first()
    controller.resetWorkout()
    // requireNotNull throws IllegalArgumentException on a null completedActivityId; the workout is
    // already reset by then, no effect is sent and isWorkoutValidated stays false.
    scope.sendEffect(
        WorkoutTrackerEffect.OpenComplete(
            requireNotNull(initChangeEvent.completedActivityId)
        )
    )
    isWorkoutValidated = true
}
