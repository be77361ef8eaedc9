/*
 * Converts the domain User into a RetenoUser through one extension function, copying scalar fields
 * directly and flattening enum-like fields and lists to their key values.
 */
package tech.torravel.walkfit.domain.user.mappers

import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.reteno.model.RetenoUser

/**
 * Null enums and lists stay null rather than becoming empty, guidesPurchased keeps only the first
 * entry's key, and isMetricUnits is false for any units value other than METRIC.
 */
fun User.toRetenoUser(): RetenoUser {
    return RetenoUser(
        userId = id,
        name = name,
        email = email,
        gender = gender?.key,
        targetZones = targetZones?.map { it.key },
        age = age,
        initialFitnessLevel = fitnessLevel?.key,
        userGoals = userGoals?.map { it.key },
        isMetricUnits = units == Units.METRIC,
        height = height,
        weight = weight,
        targetWeight = targetWeight,
        bmi = bmi,
        stepsGoal = stepsGoal,
        hasMarketingConsent = hasMarketingConsent,
        guidesPurchased = guidesPurchased?.firstOrNull()?.key,
        paymentPlatform = paymentPlatform?.key,
        signUpPlatform = platform?.key,
        registrationDate = createdAt,
    )
}
