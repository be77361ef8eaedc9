/*
 * Describes a user for analytics and derives an age bracket and a BMI category from the raw
 * values.
 */
package tech.torravel.fitapps_analytics.features.billing.model

import tech.torravel.fitapps_core.enums.EnumWithKey

data class AnalyticsUser(
    val gender: Gender,
    val age: Int,
    val bmi: Float,
    val email: String? = null
) {
    /**
     * key holds the full value, while fbKey is a short code that is empty for OTHER.
     */
    enum class Gender(override val key: String, val fbKey: String) : EnumWithKey {
        MALE("male", "m"),
        FEMALE("female", "f"),
        OTHER("other", "");
    }

    /**
     * The ranges cover every Int, so the else branch never applies. For example, age 30 gives
     * "25-34".
     */
    val ageRange: String?
        get() = when (age) {
            in Int.MIN_VALUE..17 -> "<18"
            in 18..24 -> "18-24"
            in 25..34 -> "25-34"
            in 35..44 -> "35-44"
            in 45..54 -> "45-54"
            in 55..64 -> "55-64"
            in 65..Int.MAX_VALUE -> "65-100"
            else -> null
        }

    /**
     * Thresholds are checked in rising order, so a BMI of 27.0 gives "overweight".
     */
    val bmiCategory: String
        get() = when {
            bmi < 18.5 -> "low"
            bmi < 25 -> "normal"
            bmi < 30 -> "overweight"
            else -> "obese"
        }
}
