/*
 * Holds a workout's name, image URL, type, activity type, optional description and audio flag,
 * with no completion state.
 */
package tech.torravel.walkfit.models.workout

import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.common.models.workout.enums.WorkoutType

data class Workout(
    val id: Long,
    val name: String,
    val imageUrl: String,
    val type: WorkoutType,
    val activityType: WorkoutActivityType,
    val description: String?,
    val isAdditionalAudioEnabled: Boolean,
)
