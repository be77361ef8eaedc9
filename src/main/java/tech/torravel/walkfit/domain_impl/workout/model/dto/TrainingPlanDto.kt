/*
 * Holds one training plan whose workouts are referenced by id and position rather than embedded.
 */
package tech.torravel.walkfit.domain_impl.workout.model.dto

import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType

data class TrainingPlanDto(
    val id: Long,
    val name: String,
    val systemName: String,
    val description: String,
    val preview: String?,
    val category: String,
    val categoryId: Long?,
    val workoutCount: Int,
    val activityTypes: ArrayList<WorkoutActivityType>,
    val workouts: ArrayList<Workout>
) {
    /**
     * Refers to a workout by id; position is kept as given, not sorted here.
     */
    data class Workout(
        val workoutId: Long,
        val position: Int
    )
}
