package tech.torravel.walkfit.common.models.user

import kotlin.time.Duration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Flat, serializable user snapshot with snake_case keys, where birthday is a Long, units and
 * gender are plain strings rather than enums, isFreemium defaults to false when absent, and
 * caloriesGoal, units and timeGoal are required.
 */
@Serializable
data class SyncWearUser(
    @SerialName("id") val id: Long,
    @SerialName("date_of_birth") val birthday: Long?,
    @SerialName("steps_goal") val stepsGoal: Int?,
    @SerialName("units") val units: String,
    @SerialName("weight") val weight: Double?,
    @SerialName("target_weight") val targetWeight: Double?,
    @SerialName("height") val height: Double?,
    @SerialName("fitness_level") val fitnessLevel: String?,
    @SerialName("is_freemium") val isFreemium: Boolean = false,
    @SerialName("calories_goal") val caloriesGoal: Int,
    @SerialName("distance_goal") val distanceGoal: Int?,
    @SerialName("time_goal") val timeGoal: Duration,
    @SerialName("gender") val gender: String?,
    @SerialName("active_training_plan") val activeTrainingPlanId: Long?,
)
