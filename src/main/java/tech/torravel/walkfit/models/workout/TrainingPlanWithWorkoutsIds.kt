/*
 * Pairs a training plan with a list of WorkoutData entries.
 */
package tech.torravel.walkfit.models.workout

data class TrainingPlanWithWorkoutsIds(
    val plan: TrainingPlan,
    val workouts: List<WorkoutData>,
)
