/*
 * Holds a user's profile, goals, plan and purchase data as an immutable value, and derives
 * plan-week and calorie figures from it. startPlanDateOrToday feeds calculateWeeklyGoal, so
 * results shift as the system clock moves, while calculateCaloriesBurned scales weightOrDefault by
 * an intensity factor.
 */
package tech.torravel.walkfit.models.user

import tech.torravel.walkfit.common.models.tools.Platform
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.common.models.user.AppUserFields
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.models.user.enums.Goal
import tech.torravel.walkfit.models.user.enums.GuidesPurchaseType
import tech.torravel.walkfit.models.user.enums.IntensityLevel
import tech.torravel.walkfit.models.user.enums.TargetZone
import kotlinx.collections.immutable.PersistentSet
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.time.Duration

/**
 * Equality, hashCode and copy cover every constructor property, so updates go through copy.
 */
data class User(
    val id: Long,
    val name: String?,
    val email: String?,
    val fitnessLevel: FitnessLevel?,
    val stepsGoal: Int,
    override val gender: Gender?,
    val caloriesGoal: Int,
    val distanceGoal: Int?,
    val timeGoal: Duration,
    override val units: Units,
    override val height: Double?,
    val userGoals: PersistentSet<Goal>?,
    val goal: Goal?,
    override val weight: Double?,
    val targetWeight: Double?,
    override val birthday: LocalDate?,
    val guidesPurchased: List<GuidesPurchaseType>?,
    val hasMarketingConsent: Boolean?,
    val activeTrainingPlanId: Long?,
    val intensityLevel: IntensityLevel?,
    val startPlanDate: LocalDate?,
    val canceledSubscription: Boolean,
    val targetZones: PersistentSet<TargetZone>?,
    val hasPassword: Boolean,
    val paymentPlatform: Platform?,
    val platform: Platform?,
    val createdAt: Instant,
    val internalPurchaseProject: String?,
) : AppUserFields {

    /**
     * As a getter, it reads LocalDate.now() on each access; with no startPlanDate the plan counts
     * as starting today.
     */
    val startPlanDateOrToday: LocalDate get() = startPlanDate ?: LocalDate.now()

    /**
     * Null or empty userGoals counts as weight loss, as does any set containing LOSE_WEIGHT.
     */
    val isWeightLossUser: Boolean
        get() = userGoals.isNullOrEmpty() || userGoals.contains(Goal.LOSE_WEIGHT)

    // 1-based week since the plan start, capped by maxWeeklyGoal only when it is at least 1
    fun calculateWeeklyGoal(maxWeeklyGoal: Int?): Int {
        // WEEKS.between counts whole weeks, so a start 15 days ago gives 2 + 1 = 3; a future start
        // gives a negative count.
        val value = (ChronoUnit.WEEKS.between(startPlanDateOrToday, LocalDate.now()).toInt()) + 1
        return when {
            // Both branches floor at 1: value 3 with maxWeeklyGoal 2 returns 2, with null or 0
            // returns 3.
            maxWeeklyGoal == null || maxWeeklyGoal < 1 -> value.coerceAtLeast(1)
            else -> value.coerceIn(1, maxWeeklyGoal)
        }
    }

    fun calculateCaloriesBurned(
        isActive: Boolean,
        level: IntensityLevel?,
    ): Double {
        // A null level falls back to BALANCED.
        val k: Double = when (level ?: IntensityLevel.BALANCED) {
            IntensityLevel.EASY -> if (isActive) 0.007 else 0.005
            IntensityLevel.BALANCED -> if (isActive) 0.01 else 0.007
            IntensityLevel.HARD -> if (isActive) 0.012 else 0.01
        }

        // For example, weightOrDefault 70, BALANCED and active gives 70 * 0.01 * 4 = 2.8.
        return weightOrDefault * k * 4
    }

    companion object
}
