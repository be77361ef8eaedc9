package tech.torravel.walkfit.features.workout.controller

import tech.torravel.walkfit.features.workout.models.WorkoutAnalyticsCompleteType

internal suspend fun WorkoutController.trackCompletion() {
    // The type is always COMPLETE; only the exercise flag varies.
    val hasLotOfExercise = hasLotOfExercise()
    analyticsTracker.trackWorkoutComplete(WorkoutAnalyticsCompleteType.COMPLETE, hasLotOfExercise)
}
