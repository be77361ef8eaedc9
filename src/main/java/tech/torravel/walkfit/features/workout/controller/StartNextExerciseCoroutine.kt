/*
 * If the first emitted exercise is null, nothing happens. Otherwise, when duration minus elapsed
 * time is under DEFAULT_TIMEOUT, the exercise is queued in pendingActions by position and reported
 * as skipped.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.first

private suspend fun WorkoutController.startNextExerciseCoroutine() {
    val exercise = exerciseWithPayloadFlow.first() ?: return
    val timeLeftMillis = durationFlow.value - elapsedMillis

    if (timeLeftMillis < WorkoutController.DEFAULT_TIMEOUT) {
        pendingActions[exercise.position] = exercise.id
        analyticsTracker.trackExerciseSkipped(exercise)
    }
}
