/*
 * Serializable per-exercise record for workout sync, holding position, id, name, distance in
 * meters, time in milliseconds, calories, steps and a type string.
 */
package tech.torravel.walkfit.shared.data.model.workout

import kotlinx.serialization.Serializable

@Serializable
data class SyncWorkoutExerciseActivityDetail(
    val position: Int,
    val exerciseId: Long,
    val name: String,
    val distanceMeters: Double,
    val timeMillis: Long,
    val calories: Double,
    val steps: Int,
    val exerciseType: String,
)
