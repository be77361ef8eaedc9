/*
 * Collects the receiver flow and hands every emitted value to a DistanceCollector that updates the
 * given fragment.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.features.workout.controller.WorkoutController

suspend fun Flow<Any>.collectDistance(
    controller: WorkoutController,
    fragment: WorkoutTrackerFragment,
) {
    this.collect(DistanceCollector(fragment, controller))
}
