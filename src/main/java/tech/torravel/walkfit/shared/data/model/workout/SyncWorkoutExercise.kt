/*
 * Describes one workout exercise exchanged as JSON, with kotlinx.serialization mapping each
 * snake_case key to a property and the nested sealed Value holding the exercise's measure in one
 * of four shapes.
 */
package tech.torravel.walkfit.shared.data.model.workout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Some property names differ from their keys: the predicted calorie and time fields read keys
 * spelled predicate_*. No property has a default, so default Json settings need every key present,
 * with nullable ones possibly null.
 */
@Serializable
data class SyncWorkoutExercise(
    @SerialName("id")
    val id: Long,

    @SerialName("block_id")
    val blockId: Long,

    @SerialName("block_type")
    val blockType: String,

    @SerialName("position")
    val position: Int,

    @SerialName("pace")
    val pace: String,

    @SerialName("min_heart_rate")
    val minHeartRate: Int?,

    @SerialName("max_hear_rate")
    val maxHeartRate: Int?,

    @SerialName("intro_duration_seconds")
    val introDurationSeconds: Long?,

    @SerialName("value")
    val value: Value,

    @SerialName("predicate_calories")
    val predictedCalories: Double,

    @SerialName("intro_predicate_calories")
    val introPredictedCalories: Double?,

    @SerialName("predicate_time_seconds")
    val predictedTimeSeconds: Long,

    @SerialName("predicted_distance_meters")
    val predictedDistanceMeters: Int?,

    @SerialName("name")
    val name: String,

    @SerialName("description")
    val description: String?,

    @SerialName("base_pace")
    val basePace: Float?,

    @SerialName("mets")
    val mets: Double,

    @SerialName("video_url")
    val videoUrl: String?,

    @SerialName("audio_description_url")
    val audioDescriptionUrl: String?,

    @SerialName("audio_name_url")
    val audioNameUrl: String?,

    @SerialName("preview")
    val preview: String?,

    @SerialName("type")
    val type: String,
) {
    /**
     * Decoded polymorphically: by default each object carries a "type" discriminator, which for
     * these unannotated subclasses is the fully qualified class name.
     */
    @Serializable
    sealed class Value {
        @Serializable
        data class Time(
            @SerialName("seconds")
            val seconds: Long,
        ) : Value()

        @Serializable
        data class Repetitions(
            @SerialName("amount")
            val amount: Int,
        ) : Value()

        @Serializable
        data class Distance(
            @SerialName("meters")
            val meters: Int,
        ) : Value()

        /**
         * Has the same fields as Time, so only the discriminator separates a rest from a timed
         * exercise.
         */
        @Serializable
        data class Rest(
            @SerialName("seconds")
            val seconds: Long,
        ) : Value()
    }
}
