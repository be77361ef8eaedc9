/*
 * Holds the sign-up payload for kotlinx.serialization, renaming camelCase properties to snake_case
 * JSON keys where the names differ, such as birthday to date_of_birth.
 */
package tech.torravel.walkfit.data.user.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only units and stepsGoal are non-null, and no property has a default, so every caller must pass
 * all thirteen values, passing null where a value is not set.
 */
@Serializable
data class SignUpRequestApiModel(
    val units: String,
    val weight: Double?,
    @SerialName("target_weight") val targetWeight: Double?,
    val height: Double?,
    val name: String?,
    @SerialName("date_of_birth") val birthday: String?,
    @SerialName("steps_goal") val stepsGoal: Int,
    @SerialName("user_goals") val userGoals: List<String>?,
    @SerialName("fitness_level") val fitnessLevel: String?,
    val gender: String?,
    @SerialName("problem_zones") val problemZones: List<String>?,
    @SerialName("currency_marker") val currencyMarker: String?,
)
