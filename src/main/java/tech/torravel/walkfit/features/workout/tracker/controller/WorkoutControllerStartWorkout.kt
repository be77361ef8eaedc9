/*
 * Starting workout tracking here only delegates to startWorkoutTrackingOnWatches.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

private suspend fun WorkoutController.startWorkoutTracking() {
    startWorkoutTrackingOnWatches()
}
