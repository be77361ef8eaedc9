/*
 * Groups one activity's recorded periods, with exercise and intro periods listed under integer
 * keys.
 */
package tech.torravel.walkfit.common.models.workout

data class WorkoutTrackerPeriods(
    val activityId: String,
    val activityPeriods: List<WorkoutPeriod>,
    val exercisePeriods: Map<Int, List<WorkoutPeriod>>,
    val exerciseIntroPeriods: Map<Int, List<WorkoutPeriod>>
)
