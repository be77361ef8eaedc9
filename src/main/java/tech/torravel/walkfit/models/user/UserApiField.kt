/*
 * Enumerates user profile fields for the API; kotlinx.serialization encodes each constant as the
 * snake_case string in its SerialName rather than as the constant name.
 */
package tech.torravel.walkfit.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * By default, decoding a string that matches no SerialName here throws a SerializationException.
 */
@Serializable
enum class UserApiField {
    /**
     * The SerialName string is the wire value, so renaming a constant leaves encoding unchanged,
     * while editing a string changes what is sent and accepted.
     */
    @SerialName("units")
    UNITS,
    @SerialName("weight")
    WEIGHT,
    @SerialName("name")
    NAME,
    @SerialName("age")
    AGE,
    @SerialName("target_weight")
    TARGET_WEIGHT,
    @SerialName("height")
    HEIGHT,
    @SerialName("date_of_birth")
    DATE_OF_BIRTH,
    @SerialName("steps_goal")
    STEPS_GOAL,
    @SerialName("calories_goal")
    CALORIES_GOAL,
    @SerialName("distance_goal")
    DISTANCE_GOAL,
    @SerialName("time_goal")
    TIME_GOAL,
    @SerialName("user_goals")
    USER_GOALS,
    @SerialName("fitness_level")
    FITNESS_LEVEL,
    @SerialName("gender")
    GENDER,
    @SerialName("email")
    EMAIL,
    @SerialName("consent_marketing")
    CONSENT_MARKETING,
    @SerialName("problem_zones")
    PROBLEM_ZONES,
    @SerialName("guides_purchased")
    GUIDES_PURCHASED,
    @SerialName("active_training_plan")
    ACTIVE_TRAINING_PLAN,
    @SerialName("intensity_level")
    INTENSITY_LEVEL,
    @SerialName("start_plan_date")
    START_PLAN_DATE,
    @SerialName("canceled_subscription")
    CANCELED_SUBSCRIPTION,
    @SerialName("password")
    PASSWORD,
}
