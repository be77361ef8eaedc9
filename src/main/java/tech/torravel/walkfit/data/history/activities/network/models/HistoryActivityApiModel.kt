/*
 * Describes the JSON form of one history activity, with each property mapped to its snake_case key
 * by kotlinx.serialization.
 */
package tech.torravel.walkfit.data.history.activities.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable properties here have no default, so their keys must be present in the JSON, possibly as
 * null, unless the Json configuration relaxes this. Only splits and splitsImperial fall back to an
 * empty list when absent. gpsRoutes holds a list of routes, each a list of points.
 */
@Serializable
data class HistoryActivityApiModel(

    @SerialName("client_id")
    val clientId: String,

    @SerialName("type")
    val type: String,

    @SerialName("created_at_utc")
    val createdAtUtc: String,

    @SerialName("name")
    val name: String,

    @SerialName("calories")
    val calories: Double,

    @SerialName("steps")
    val steps: Int,

    @SerialName("distance")
    val distance: Double,

    @SerialName("time")
    val time: Long,

    @SerialName("like")
    val like: Boolean?,

    @SerialName("difficulty")
    val difficulty: String?,

    @SerialName("training_plan_id")
    val trainingPlanId: Long?,

    @SerialName("workout_id")
    val workoutId: Long?,

    @SerialName("position")
    val position: Int?,

    @SerialName("goal_type")
    val goalType: String?,

    @SerialName("goal")
    val goal: Double?,

    @SerialName("details")
    val details: List<HistoryDetailApiModel>?,

    @SerialName("gps_routes")
    val gpsRoutes: List<List<HistoryGpsDataApiModel>>?,

    @SerialName("is_treadmill_enabled")
    val isTreadmillEnabled: Boolean?,

    @SerialName("add_estimated_steps")
    val isEstimatedSteps: Boolean?,

    @SerialName("splits")
    val splits: List<String> = emptyList(),

    @SerialName("splits_imperial")
    val splitsImperial: List<String> = emptyList(),
)
