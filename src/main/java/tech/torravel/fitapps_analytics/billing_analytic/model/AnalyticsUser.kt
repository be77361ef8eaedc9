/*
 * Holds a user's gender, age and BMI. Each gender carries a lowercase string key.
 */
package tech.torravel.fitapps_analytics.billing_analytic.model

data class AnalyticsUser(
    val gender: Gender,
    val age: Int,
    val bmi: Float,
) {
    enum class Gender(
        val key: String,
    ) {
        MALE("male"),
        FEMALE("female"),
        OTHER("other");
    }
}
