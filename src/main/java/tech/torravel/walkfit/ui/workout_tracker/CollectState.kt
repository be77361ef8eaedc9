/*
 * Collects the receiver flow and hands every emitted value to a StateCollector that resets the
 * workout and navigates away.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.features.workout.controller.WorkoutController

suspend fun Flow<Any>.collectState(
    controller: WorkoutController,
    fragment: WorkoutTrackerFragment,
) {
    this.collect(StateCollector(controller, fragment))
}
