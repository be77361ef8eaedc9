/*
 * Closes an active workout in two steps. It awaits the current workout controller from the view
 * model's flow and resets it. Only then does it emit the Close effect through the given
 * transaction scope.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

internal class WorkoutActiveCloseAction(private val viewModel: WorkoutTrackerViewModel) {

    suspend operator fun invoke(
        stateScope: MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.StateTransactionScope
    ): Unit = with(viewModel) {
        // first() suspends until the flow emits a controller.
        val workoutController = workoutControllerFlow.first()
        workoutController.resetState()
        // Close is emitted only after the reset has returned.
        stateScope.sendEffect(WorkoutTrackerEffect.Close)
    }
}
