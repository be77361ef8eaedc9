/*
 * Describes a training plan as decoded by kotlinx.serialization, with SerialName mapping
 * snake_case JSON keys onto the Kotlin properties. Its workouts are references holding an id and a
 * position, not full workouts.
 */
package tech.torravel.walkfit.data.workout.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrainingPlanApiModel(
    val id: Long,
    val name: String,
    @SerialName("system_name") val systemName: String,
    val description: String,
    @SerialName("preview_v2") val preview: String?,
    val category: String,
    @SerialName("category_id") val categoryId: Long?,
    @SerialName("workout_count") val workoutCount: Int,
    @SerialName("activity_types") val activityTypes: List<String>,
    val workouts: List<WorkoutIdApiModel>
) {

    /**
     * The JSON key id is decoded into workoutId.
     */
    @Serializable
    data class WorkoutIdApiModel(
        @SerialName("id") val workoutId: Long,
        val position: Int
    )
}
