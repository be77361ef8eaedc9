/*
 * Describes one synced activity history record as a kotlinx.serialization model, mapping
 * snake_case JSON keys to Kotlin properties through @SerialName.
 */
package tech.torravel.walkfit.shared.data.model.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The nullable goal, plan and workout fields have no defaults, so with default Json settings each
 * key must still appear, even as null; each Pair is encoded as an object with first and second
 * fields.
 */
@Serializable
data class SyncSourceHistoryActivitySummary(
    val id: String,
    @SerialName("created_at_utc")
    val createdAtUTC: String,
    @SerialName("activity_amount")
    val activityAmount: Int,
    @SerialName("type")
    val type: SyncHistoryActivityType,

    // Periods when user was doing activity
    @SerialName("activity_periods")
    val activityPeriods: List<Pair<String, String>>,
    // Exercise number -> periods when user was doing exercise
    @SerialName("exercise_periods")
    val exercisePeriods: Map<Int, List<Pair<String, String>>>?,

    @SerialName("goal_type")
    val goalType: String?,
    @SerialName("goal")
    val goal: Double?,
    @SerialName("training_plan_id")
    val trainingPlanId: Long?,
    @SerialName("workout_position")
    val workoutPosition: Int?,
    @SerialName("workout_id")
    val workoutId: Long?,
    @SerialName("is_treadmill_enabled")
    val isTreadmillEnabled: Boolean?,
)
