/*
 * Maps a stored UserEntity row to the domain User model. Fields kept as keys in the row are turned
 * back into enum values by matching each enum's key. Numbers and strings become durations, dates
 * and instants. Missing optional values stay null, except the steps goal, which gets a default.
 */
package tech.torravel.walkfit.data.user.mappers

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.collections.immutable.toPersistentSet
import tech.torravel.fitapps_core.extention.DateConvertUtils
import tech.torravel.fitapps_core.extention.dateTimeFormatter
import tech.torravel.walkfit.common.models.tools.Platform
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.data.user.db.UserEntity
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.user.enums.Goal
import tech.torravel.walkfit.models.user.enums.GuidesPurchaseType
import tech.torravel.walkfit.models.user.enums.IntensityLevel
import tech.torravel.walkfit.models.user.enums.TargetZone

/**
 * Unknown keys are handled differently per field. A single value such as gender or goal becomes
 * null. Unknown entries in userGoals and problemZones are dropped before the persistent set is
 * built. Each unknown guidesPurchased key becomes the first GuidesPurchaseType constant, so that
 * list keeps the length of the stored one.
 */
fun UserEntity.toUser(): User {
    // Example: a row with stepsGoal null and timeGoal 1800 gives stepsGoal 10000 and a 30-minute
    // timeGoal. createdAt is parsed with dateTimeFormatter and read as UTC, and startPlanDate is
    // parsed as ISO date text, so malformed text makes the parse call throw.
    return User(
        id = id,
        fitnessLevel = fitnessLevel?.let { key -> FitnessLevel.values().find { it.key == key } },
        stepsGoal = stepsGoal ?: 10_000,
        timeGoal = timeGoal.toDuration(DurationUnit.SECONDS),
        gender = gender?.let { key -> Gender.values().find { it.key == key } },
        caloriesGoal = caloriesGoal,
        distanceGoal = distanceGoal,
        name = name,
        email = email,
        goal = goal?.let { key -> Goal.values().find { it.key == key } },
        units = Units.fromKey(units),
        height = height,
        weight = weight,
        targetWeight = targetWeight,
        hasMarketingConsent = hasMarketingConsent,
        guidesPurchased = guidesPurchased?.map { key ->
            GuidesPurchaseType.values().find { it.key == key } ?: GuidesPurchaseType.values()[0]
        },
        userGoals = userGoals?.mapNotNull { key -> Goal.values().find { it.key == key } }
            ?.toPersistentSet(),
        targetZones = problemZones?.mapNotNull { key -> TargetZone.values().find { it.key == key } }
            ?.toPersistentSet(),
        birthday = birthday?.let { DateConvertUtils.toLocalDate(it.toLong()) },
        intensityLevel = intensityLevel?.let { key -> IntensityLevel.values().find { it.key == key } },
        activeTrainingPlanId = activeTrainingPlanId,
        startPlanDate = startPlanDate?.let { LocalDate.parse(it) },
        canceledSubscription = canceledSubscription,
        hasPassword = hasPassword,
        paymentPlatform = paymentPlatform?.let { key -> Platform.values().find { it.key == key } },
        platform = platform?.let { key -> Platform.values().find { it.key == key } },
        createdAt = LocalDateTime.parse(createdAt, dateTimeFormatter)
            .toInstant(ZoneOffset.UTC),
        internalPurchaseProject = internalPurchaseProject,
    )
}
