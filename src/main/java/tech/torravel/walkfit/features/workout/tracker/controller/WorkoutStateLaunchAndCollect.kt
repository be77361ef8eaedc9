/*
 * Feeds the workout state flow into a WorkoutStateCollector, which hands each state to the
 * controller. With takeFirst set, it handles only the first state and then returns.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.common.models.workout.WorkoutState

class WorkoutStateLaunchAndCollect(
    private val flow: Flow<WorkoutState>,
    private val takeFirst: Boolean,
    private val controller: WorkoutController
) {

    suspend fun run() {
        val sourceFlow = if (takeFirst) flow.take(1) else flow
        sourceFlow.collect(WorkoutStateCollector(controller))
    }
}
