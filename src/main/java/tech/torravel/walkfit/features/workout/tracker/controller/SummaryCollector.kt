/*
 * Treats the arrival of any activity summary as a signal to finish a workout that is still in
 * progress. It reads the controller's current state and writes FINISHED through the payload
 * manager.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutState
import tech.torravel.walkfit.shared.data.model.history.SyncSourceHistoryActivitySummary

class SummaryCollector(
    private val controller: WorkoutController
) : FlowCollector<SyncSourceHistoryActivitySummary> {

    override suspend fun emit(value: SyncSourceHistoryActivitySummary) {
        currentCoroutineContext().ensureActive()
        // The summary's contents are ignored. For example, RUNNING or PAUSED becomes FINISHED,
        // while any other state is left untouched.
        when (controller.workoutState.value) {
            WorkoutState.RUNNING,
            WorkoutState.PAUSED -> controller.workoutPayloadManager.setState(
                state = WorkoutState.FINISHED
            )

            else -> return
        }
    }
}
