/*
 * Holds a user's preference profile as one immutable, serializable record whose property names
 * differ from the snake_case keys used in its serialized form, so the @SerialName on each
 * property, not the Kotlin name, decides the wire key. Every property is nullable except units and
 * weightLossMode. None of the properties has a default value, so building an instance from code
 * means passing all of them.
 */
package tech.torravel.walkfit.data.user.prefs.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.torravel.walkfit.models.user.FitnessLevelAnswer
import tech.torravel.walkfit.models.user.enums.body_type.ActualBodyType
import tech.torravel.walkfit.models.user.enums.body_type.TargetBodyType

/**
 * A null value for units or weight_loss_mode fails decoding, while every other key accepts null.
 * The FitnessLevelAnswer map values and the two body-type properties are encoded by their own
 * types' serializers.
 */
@Serializable
data class MutableUserPrefModel(
    @SerialName("fitness_level") val fitnessLevel: String?,
    @SerialName("fitness_level_answer") val fitnessLevelAnswers: Map<String, FitnessLevelAnswer>?,
    @SerialName("gender") val gender: String?,
    @SerialName("step_goal") val stepsGoal: Int?,
    @SerialName("goals") val goals: List<String>?,
    @SerialName("bad_habits") val badHabits: List<String>?,
    @SerialName("tags") val tags: List<String>?,
    @SerialName("unfortunately_events") val unfortunatelyEvents: List<String>?,
    @SerialName("calories_goal") val caloriesGoal: Int?,
    @SerialName("distance_goal") val distanceGoal: Double?,
    @SerialName("time_goal") val timeGoal: Int?,
    @SerialName("name") val name: String?,
    @SerialName("units") val units: String,
    @SerialName("height") val height: Double?,
    @SerialName("weight") val weight: Double?,
    @SerialName("target_weight") val targetWeight: Double?,
    @SerialName("birthday") val birthday: String?,
    @SerialName("target_zones") val targetZones: List<String>?,
    @SerialName("target_body_type") val targetBodyType: TargetBodyType?,
    @SerialName("actual_body_type") val actualBodyType: ActualBodyType?,
    @SerialName("motivation") val motivation: String?,
    @SerialName("happy_weight_feedback") val happyWeightFeedback: String?,
    @SerialName("sleep_time") val sleepTime: String?,
    @SerialName("water_consumption") val waterConsumption: String?,
    @SerialName("meals_feedback") val mealsFeedback: String?,
    @SerialName("weight_loss_mode") val weightLossMode: String,
    @SerialName("intensity") val intensity: Double?,
    @SerialName("guides_purchased") val guidesPurchased: List<String>?,
)
