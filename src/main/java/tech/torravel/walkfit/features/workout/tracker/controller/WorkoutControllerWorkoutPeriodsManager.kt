/*
 * Builds a WorkoutPeriodsManager through its factory, giving it this controller plus both period
 * trackers.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

private fun WorkoutController.createWorkoutPeriodsManager(): WorkoutPeriodsManager {
    return workoutPeriodsManagerFactory.create(
        controller = this,
        primary = periodsTracker,
        secondary = secondaryPeriodsTracker,
    )
}
