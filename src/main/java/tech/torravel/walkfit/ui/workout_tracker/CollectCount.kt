/*
 * Collects the count flow until it ends or is cancelled, passing each number to a
 * CountFlowCollector.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.features.workout.controller.WorkoutController

suspend fun collectCount(
    flowCount: Flow<Number>,
    controller: WorkoutController,
    fragment: WorkoutTrackerFragment
) = flowCount.collect(CountFlowCollector(controller, fragment))
