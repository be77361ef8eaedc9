/*
 * Names the two tabs of the workouts screen: Workouts and Challenges.
 */
package tech.torravel.walkfit.features.workout.plans.ui.workouts.model

enum class WorkoutTabType {
    Workouts,
    Challenges
}
