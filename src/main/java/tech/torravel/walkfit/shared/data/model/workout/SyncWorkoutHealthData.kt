/*
 * Serializable workout sync payload that maps Int keys to per-exercise distance, calories and
 * steps, with the nested class as the value type of that map.
 */
package tech.torravel.walkfit.shared.data.model.workout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SyncWorkoutHealthData(
    // Serialized under the key "distance".
    @SerialName("distance")
    val exercises: Map<Int, SyncWorkoutExerciseHealthData>,
) {
    @Serializable
    data class SyncWorkoutExerciseHealthData(
        val distance: Double,
        val calories: Double,
        val steps: Int,
    )
}
