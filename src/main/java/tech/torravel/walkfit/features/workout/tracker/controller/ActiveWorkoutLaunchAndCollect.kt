/*
 * Feeds a flow of active-workout flags into an ActiveWorkoutCollector for the controller, and
 * stops after the first value when takeFirst is set.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

class ActiveWorkoutLaunchAndCollect(
    private val flow: Flow<Boolean>,
    private val takeFirst: Boolean,
    private val controller: WorkoutController
) {

    suspend fun run() {
        val sourceFlow = if (takeFirst) flow.take(1) else flow
        sourceFlow.collect(ActiveWorkoutCollector(controller))
    }
}
