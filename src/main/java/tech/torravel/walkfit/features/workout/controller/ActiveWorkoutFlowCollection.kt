/*
 * Collects the given Boolean flow with an ActiveWorkoutCollector bound to the controller; run
 * suspends until the flow completes.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.Flow

internal class ActiveWorkoutFlowCollection(
    private val flow: Flow<Boolean>,
    private val controller: WorkoutController,
) {

    suspend fun run() {
        flow.collect(ActiveWorkoutCollector(controller))
    }
}
