/*
 * Forwards each start-workout info to a collector of nullable ids as its trainingPlanId, or null
 * when the info is null.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.FlowCollector

private class WorkoutControllerObserveActiveWorkoutDependsFlows113Collector(
    private val collector: FlowCollector<Long?>,
) : FlowCollector<WorkoutController.StartWorkoutInfo?> {
    override suspend fun emit(value: WorkoutController.StartWorkoutInfo?) {
        collector.emit(value?.trainingPlanId)
    }
}
