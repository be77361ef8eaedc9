/*
 * Compact workout record that ties a workout id to a training plan, a position and a completion
 * timestamp.
 */
package tech.torravel.walkfit.models.workout

import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType

data class WorkoutData(
    val id: Long,
    override val joinId: Long,
    val position: Int,
    override val completedAtUTC: String?,
    val trainingPlanId: Long,
    val activityType: WorkoutActivityType,
) : WorkoutCompleteData
