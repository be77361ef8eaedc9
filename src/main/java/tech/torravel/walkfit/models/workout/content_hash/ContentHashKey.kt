/*
 * Names the content collections that carry hashes, each enum value exposing its lowercase string
 * key through EnumWithKey.
 */
package tech.torravel.walkfit.models.workout.content_hash

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class ContentHashKey(override val key: String) : EnumWithKey {
    TRAINING_PLANS(key = "training_plans"),
    WORKOUTS(key = "workouts"),
    WORKOUT_BLOCKS(key = "workout_blocks"),
    WORKOUT_EXERCISES(key = "workout_exercises"),
    AUDIO_TRACKS(key = "audio_tracks");
}
