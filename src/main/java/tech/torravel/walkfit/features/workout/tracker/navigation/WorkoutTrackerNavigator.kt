/*
 * Declares the tracker's navigation actions: going back, opening music apps and showing a workout
 * result.
 */
package tech.torravel.walkfit.features.workout.tracker.navigation

interface WorkoutTrackerNavigator {

    fun goBack()

    fun openMusicApps()

    fun openWorkoutResult(workoutId: String)
}
