/*
 * Logs a SETTINGS button click through the view model's tracker and does nothing else. No workout
 * controller flow is awaited and the ModificationScope is not touched, so the workout and the
 * screen state stay as they are.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import kotlinx.coroutines.CoroutineScope
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.workout.models.WorkoutAnalyticsClickAction
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

internal class WorkoutTrackerViewModelHandleEvent9(
    private val viewModel: WorkoutTrackerViewModel,
) : suspend (MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.ModificationScope, CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.ModificationScope,
        coroutineScope: CoroutineScope,
    ) {
        viewModel.tracker().trackButtonClick(WorkoutAnalyticsClickAction.SETTINGS)
    }
}
