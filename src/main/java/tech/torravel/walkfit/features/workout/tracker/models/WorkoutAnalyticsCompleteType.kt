/*
 * Marks whether a workout ended by closing or completing, with string ids.
 */
package tech.torravel.walkfit.features.workout.tracker.models

enum class WorkoutAnalyticsCompleteType(val typeId: String) {
    CLOSE("close"),
    COMPLETE("complete")
}
