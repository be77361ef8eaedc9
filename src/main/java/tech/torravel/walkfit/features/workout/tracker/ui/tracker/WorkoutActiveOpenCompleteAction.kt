/*
 * Finishes a workout by resetting the current workout controller. It then emits OpenComplete with
 * the completed activity id. That id comes from the DataUpdated event captured at construction.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

internal class WorkoutActiveOpenCompleteAction(
    private val viewModel: WorkoutTrackerViewModel,
    private val dataUpdated: WorkoutTrackerEvent.DataUpdated,
) {

    suspend operator fun invoke(
        stateScope: MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.StateTransactionScope
    ): Unit = with(viewModel) {
        // first() suspends until a controller is emitted, and the reset runs before the effect.
        workoutControllerFlow.first()
            .resetState()
        // The id comes from the event given at construction, so later data updates do not change
        // which activity is opened.
        stateScope.sendEffect(WorkoutTrackerEffect.OpenComplete(dataUpdated.completedActivityId))
    }
}
