/*
 * Pairs one nested SyncWorkout with its position, activity ID, training plan ID and a treadmill
 * flag for JSON transfer.
 */
package tech.torravel.walkfit.shared.data.model.workout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isTreadmillEnabled may be a JSON null, and it has no default, so the key must still be
 * present.
 */
@Serializable
data class SyncWorkoutConfig(
    @SerialName("workout_position") val workoutPosition: Int,
    @SerialName("activity_id") val activityId: String,
    @SerialName("training_plan_id") val trainingPlanId: Long,
    @SerialName("is_treadmill_enabled") val isTreadmillEnabled: Boolean?,
    @SerialName("workout") val workout: SyncWorkout,
)
