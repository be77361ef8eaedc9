/*
 * Serializable sync snapshot of a workout's state, current exercise position and timestamps, with
 * JSON keys set by SerialName. Each period is a start/end pair of Longs whose end may be null; the
 * exercise and intro period maps group such lists under Int keys.
 */
package tech.torravel.walkfit.shared.data.model.workout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SyncWorkoutPayload(
    @SerialName("current_exercise_position_timestamp") val currentExercisePositionTimestamp: Long,
    @SerialName("state_timestamp") val stateTimestamp: Long,
    @SerialName("state") val state: String,
    @SerialName("current_exercise_position") val currentExercisePosition: Int,
    @SerialName("activity_id") val activityId: String?,
    @SerialName("health_data") val healthData: SyncWorkoutHealthData?,
    @SerialName("activity_periods") val activityPeriods: List<Pair<Long, Long?>>,
    @SerialName("exercise_periods") val exercisePeriods: Map<Int, List<Pair<Long, Long?>>>,
    @SerialName("exercise_intro_periods") val exerciseIntroPeriods: Map<Int, List<Pair<Long, Long?>>>,
)
