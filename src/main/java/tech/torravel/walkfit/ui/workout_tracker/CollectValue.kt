/*
 * Collects the value flow until it ends or is cancelled, passing each number to a
 * ValueFlowCollector.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.features.workout.controller.WorkoutController

suspend fun collectValue(
    flowValue: Flow<Number>,
    controller: WorkoutController,
    fragment: WorkoutTrackerFragment
) = flowValue.collect(ValueFlowCollector(controller, fragment))
