/*
 * Models a workout as kotlinx.serialization reads it from JSON, mapping snake_case keys onto
 * Kotlin properties; blocks appear only as id-and-position references.
 */
package tech.torravel.walkfit.data.workout.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the JSON has no additional_audio_enabled key, it decodes as true.
 */
@Serializable
data class WorkoutApiModel(
    @SerialName("id")
    val id: Long,
    @SerialName("name")
    val name: String,
    @SerialName("type")
    val type: String,
    @SerialName("image_url")
    val imageUrl: String?,
    @SerialName("blocks")
    val blocks: List<BlockIdApiModel>,
    @SerialName("activity_type")
    val activityType: String?,
    @SerialName("description")
    val description: String?,
    @SerialName("additional_audio_enabled")
    val isAdditionalAudioEnabled: Boolean = true
) {
    /**
     * Carries only a block's id and position, not its content; the JSON key id becomes blockId.
     */
    @Serializable
    data class BlockIdApiModel(
        @SerialName("id")
        val blockId: Long,
        @SerialName("position")
        val position: Int
    )
}
