/*
 * Describes the user record exchanged with the server as JSON, mapping each snake_case key to a
 * Kotlin property through kotlinx.serialization.
 */
package tech.torravel.walkfit.data.user.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under the default Json settings, every property without a default is required when decoding, so
 * a missing key raises an exception, even for a nullable field such as name. An explicit null is
 * accepted only by the nullable properties. Only validationStatus may be absent, in which case it
 * decodes as "new". When it still equals that default, it is left out on encoding unless
 * encodeDefaults is enabled.
 */
@Serializable
data class UserApiModel(
    @SerialName("id") val id: Long,
    @SerialName("name") val name: String?,
    @SerialName("date_of_birth") val birthday: String?,
    @SerialName("steps_goal") val stepsGoal: Int,
    @SerialName("units") val units: String?,
    @SerialName("weight") val weight: Double?,
    @SerialName("target_weight") val targetWeight: Double?,
    @SerialName("height") val height: Double?,
    @SerialName("fitness_level") val fitnessLevel: String?,
    @SerialName("calories_goal") val caloriesGoal: Int,
    @SerialName("distance_goal") val distanceGoal: Int?,
    @SerialName("time_goal") val timeGoal: Int,
    @SerialName("gender") val gender: String?,
    @SerialName("user_goals") val userGoals: List<String>?,
    @SerialName("goal") val goal: String?,
    @SerialName("problem_zones") val problemZones: List<String>?,
    @SerialName("guides_purchased") val guidesPurchased: List<String>?,
    @SerialName("email") val email: String?,
    @SerialName("consent_marketing") val hasMarketingConsent: Boolean?,
    @SerialName("active_training_plan") val activeTrainingPlan: Long?,
    @SerialName("intensity_level") val intensityLevel: String?,
    @SerialName("start_plan_date") val startPlanDate: String?,
    @SerialName("canceled_subscription") val canceledSubscription: Boolean?,
    @SerialName("has_password") val hasPassword: Boolean,
    @SerialName("payment_platform") val paymentPlatform: String?,
    @SerialName("platform") val platform: String?,
    @SerialName("created_at") val createdAt: String,
    @SerialName("internal_purchase_project") val internalPurchaseProject: String?,
    /** Sent only in the reply to validating purchases. */
    @SerialName("validation_status") val validationStatus: String = "new",
)
