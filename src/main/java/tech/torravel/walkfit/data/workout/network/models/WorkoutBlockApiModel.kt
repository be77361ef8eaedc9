/*
 * Holds the serialized form of a workout block and its nested exercises; kotlinx.serialization
 * maps each @SerialName key to its property, and every other key uses the property name unchanged.
 */
package tech.torravel.walkfit.data.workout.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WorkoutBlockApiModel(
    val id: Long,
    val type: String,
    @SerialName("internal_name")
    val internalName: String,
    val exercises: List<ExerciseApiModel>
) {
    /**
     * The step and calorie estimates, heart-rate bounds and intro duration accept null, while
     * every other exercise field needs a value.
     */
    @Serializable
    data class ExerciseApiModel(
        val id: Long,
        val pace: String,
        val value: Int,
        @SerialName("value_type")
        val valueType: String,
        @SerialName("estimated_steps")
        val estimatedSteps: Int?,
        @SerialName("estimated_kcal")
        val estimatedCalories: Int?,
        @SerialName("min_heart_rate")
        val minHeartRate: Int?,
        @SerialName("max_heart_rate")
        val maxHeartRate: Int?,
        @SerialName("intro_duration")
        val introDurationSeconds: Long?,
        val position: Int
    )
}
