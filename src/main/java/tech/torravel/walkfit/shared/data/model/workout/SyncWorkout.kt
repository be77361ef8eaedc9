/*
 * Describes a workout as a kotlinx.serialization payload with snake_case JSON keys, and nests each
 * exercise as a SyncWorkoutExercise.
 */
package tech.torravel.walkfit.shared.data.model.workout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * name may be a JSON null, but every other field, including the type and activityType strings,
 * must have a non-null value.
 */
@Serializable
data class SyncWorkout(
    @SerialName("workout_id") val id: Long,
    @SerialName("workout_name") val name: String?,
    @SerialName("workout_type") val type: String,
    @SerialName("workout_activity_type") val activityType: String,
    @SerialName("exercises") val exercises: List<SyncWorkoutExercise>,
    @SerialName("additional_audio_enabled") val isAdditionalAudioEnabled: Boolean,
)
