/*
 * Describes the serialized form of one exercise, with snake_case keys mapped to properties by
 * @SerialName.
 */
package tech.torravel.walkfit.data.workout.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only description, the media URLs and basePace accept null; id, name, mets and type always need a
 * value.
 */
@Serializable
data class WorkoutExerciseApiModel(
    val id: Long,
    val name: String,
    val description: String?,
    @SerialName("video_url")
    val videoUrl: String?,
    val preview: String?,
    @SerialName("audio_description")
    val audioDescriptionUrl: String?,
    @SerialName("audio_name")
    val audioNameUrl: String?,
    @SerialName("base_pace")
    val basePace: Float?,
    val mets: Double,
    val type: String
)
