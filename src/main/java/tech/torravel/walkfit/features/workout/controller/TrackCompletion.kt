package tech.torravel.walkfit.features.workout.controller

import tech.torravel.walkfit.features.workout.models.WorkoutAnalyticsCompleteType

internal suspend fun WorkoutController.trackCompletion() {
    // The type is always COMPLETE; only the treadmill flag varies.
    val isTreadmill = isWorkoutTreadmill()
    analyticsTracker.trackWorkoutComplete(WorkoutAnalyticsCompleteType.COMPLETE, isTreadmill)
}
