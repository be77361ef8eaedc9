/*
 * Groups an activity's per-minute periods with its optional exercise periods keyed by exercise
 * type.
 */
package tech.torravel.walkfit.models.history.activities

data class TempDeviceHistoryActivitySummary(
    val id: String,
    val activityPeriods: List<TempDeviceHistoryActivityMinutePeriod>,
    val exercisePeriods: Map<ExerciseType, List<TempDeviceHistoryActivityExercisePeriod>?>?,
)
