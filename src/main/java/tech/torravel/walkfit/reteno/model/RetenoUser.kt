package tech.torravel.walkfit.reteno.model

import java.time.Instant

/**
 * Every field is nullable, so any attribute may be unknown and sent as null.
 */
data class RetenoUser(
    val id: Long?,
    val name: String?,
    val email: String?,
    val gender: String?,
    val targetZones: ArrayList<Any>?,
    val age: Int?,
    val fitnessLevel: String?,
    val goals: ArrayList<Any>?,
    val isMetricUnits: Boolean?,
    val height: Double?,
    val weight: Double?,
    val targetWeight: Double?,
    val bmi: Double?,
    val stepsGoal: Int?,
    val hasMarketingConsent: Boolean?,
    val guidesPurchased: String?,
    val paymentPlatform: String?,
    val platform: String?,
    val createdAt: Instant?
)
