/*
 * Builds a WorkoutDetailsManager through its factory, passing this controller's periods manager
 * and its primary and secondary period trackers.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

private fun WorkoutController.createWorkoutDetailsManager(): WorkoutDetailsManager {
    return workoutDetailsManagerFactory.create(
        workoutPeriodsManager = workoutPeriodsManager,
        periodsTracker = periodsTracker,
        secondaryPeriodsTracker = secondaryPeriodsTracker,
    )
}
