/*
 * Workout record that combines plan position, display data, predicted and estimated figures and a
 * completion timestamp.
 */
package tech.torravel.walkfit.models.workout

import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.common.models.workout.enums.WorkoutType
import kotlin.time.Duration

/**
 * It implements WorkoutCompleteData, so isCompleted applies to it; predictedTime is a Duration,
 * while the other predicted figures are plain numbers.
 */
data class WorkoutExternal(
    val id: Long,
    override val joinId: Long,
    val type: WorkoutType,
    val position: Int,
    val trainingPlanId: Long,
    val name: String,
    val imageUrl: String,
    val predictedCalories: Double,
    val predictedDistance: Int,
    val predictedTime: Duration,
    override val completedAtUTC: String?,
    val activityType: WorkoutActivityType,
    val estimatedSteps: Int,
    val estimatedCalories: Int,
) : WorkoutCompleteData
