/*
 * On each workout emission, switches the tracker controls to the running state and then records
 * the screen load through the fragment and controller. The workout's contents are never read, so
 * the emission itself is the only signal.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutState
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

class WorkoutStateRunningCollector(
    private val controller: WorkoutController,
    private val fragment: WorkoutTrackerFragment,
) : FlowCollector<WorkoutWithExercises> {

    override suspend fun emit(value: WorkoutWithExercises) {
        // Throws if collection was cancelled, so a stale emission changes neither the UI nor
        // tracking.
        currentCoroutineContext().ensureActive()
        WorkoutTrackerFragment.getBinding(fragment).workoutControls.updateForState(WorkoutState.RUNNING)
        WorkoutTrackerFragment.trackScreenLoad(fragment, controller)
    }

}
