/*
 * Holds a user profile for Reteno. Every field is nullable, so any property may be absent. The
 * lists hold target zones and goals as strings, and registrationDate is a java.time Instant.
 */
package tech.torravel.walkfit.reteno.model

import java.time.Instant

data class RetenoUser(
    val userId: Long?,
    val name: String?,
    val email: String?,
    val gender: String?,
    val targetZones: List<String>?,
    val age: Int?,
    val initialFitnessLevel: String?,
    val userGoals: List<String>?,
    val isMetricUnits: Boolean?,
    val height: Double?,
    val weight: Double?,
    val targetWeight: Double?,
    val bmi: Double?,
    val stepsGoal: Int?,
    val hasMarketingConsent: Boolean?,
    val guidesPurchased: String?,
    val paymentPlatform: String?,
    val signUpPlatform: String?,
    val registrationDate: Instant?
)
