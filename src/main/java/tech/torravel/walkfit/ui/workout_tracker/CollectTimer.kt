/*
 * Collects the receiver flow and hands every emitted value to a TimerCollector that updates the
 * fragment's elapsed-time view.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.features.workout.controller.WorkoutController

suspend fun Flow<Any>.collectTimer(
    controller: WorkoutController,
    fragment: WorkoutTrackerFragment,
) {
    this.collect(TimerCollector(fragment, controller))
}
