/*
 * Records an analytics event when this handler runs, passing a fixed event name to the analytics
 * tracker reached through the view model's tracker(). It touches neither the workout controller
 * nor the MVI state, and it uses neither scope argument.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import kotlinx.coroutines.CoroutineScope
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

internal class WorkoutTrackerViewModelHandleEvent5(
    private val viewModel: WorkoutTrackerViewModel,
) : suspend (MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.ModificationScope, CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.ModificationScope,
        coroutineScope: CoroutineScope,
    ) {
        viewModel.tracker().analyticsTracker.trackEvent("tracker__music__click")
    }
}
