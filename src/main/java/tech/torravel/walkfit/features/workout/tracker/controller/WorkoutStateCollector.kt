/*
 * Passes every workout state to the controller's handleWorkoutState. It first checks that the
 * collecting coroutine is still active, so a cancelled collection handles nothing further.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutState

class WorkoutStateCollector(
    private val controller: WorkoutController
) : FlowCollector<WorkoutState> {

    override suspend fun emit(value: WorkoutState) {
        currentCoroutineContext().ensureActive()
        controller.handleWorkoutState(value)
    }
}
