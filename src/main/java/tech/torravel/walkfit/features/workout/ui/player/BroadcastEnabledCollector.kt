/*
 * Maps each start-workout info to its broadcast flag and forwards it downstream.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.features.workout.controller.WorkoutController

internal class BroadcastEnabledCollector(
    private val downstream: FlowCollector<Boolean?>,
) : FlowCollector<WorkoutController.StartWorkoutInfo?> {
    override suspend fun emit(value: WorkoutController.StartWorkoutInfo?) {
        // A null info is forwarded as null rather than skipped, so downstream gets exactly one
        // value per upstream value.
        downstream.emit(value?.isBroadcastEnabled)
    }
}
