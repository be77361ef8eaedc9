/*
 * Holds a workout's position and its training plan id, with three fields that are untyped and
 * nullable.
 */
package tech.torravel.walkfit.common.models.workout

data class WorkoutConfig(
    val workoutPosition: Int,
    val activityId: Any?,
    val isTreadmillEnabled: Any?,
    val workout: Any?,
    val trainingPlanId: Int,
)
