/*
 * Collects the distance flow until it ends or is cancelled, passing each number to a
 * DistanceFlowCollector.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.features.workout.controller.WorkoutController

suspend fun collectDistance(
    flowDistance: Flow<Number>,
    controller: WorkoutController,
    fragment: WorkoutTrackerFragment
) = flowDistance.collect(DistanceFlowCollector(controller, fragment))
