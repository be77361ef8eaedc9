/*
 * How a workout ended, closed or completed, each with its string id.
 */
package tech.torravel.walkfit.features.workout.models

internal enum class WorkoutAnalyticsCompleteType(
    val typeId: String,
) {
    CLOSE("close"),
    COMPLETE("complete"),
}
