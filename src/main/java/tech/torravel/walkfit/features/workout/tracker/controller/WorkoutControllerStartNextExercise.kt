/*
 * Records a skipped exercise for analytics only when totalElapsedMillis minus
 * exerciseElapsedMillis is under 15,000 ms, e.g. 40,000 − 30,000 = 10,000 records it.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import tech.torravel.walkfit.common.models.workout.WorkoutExercise

private suspend fun WorkoutController.runStartNextExercise(nextExercise: WorkoutExercise) {
    if (totalElapsedMillis.value.value - exerciseElapsedMillis >= 15_000) return
    pendingAnalyticsEvents[nextExercise.id] = nextExercise.durationMillis
    workoutAnalyticsTracker.trackExerciseSkipped(exercise = nextExercise)
}
