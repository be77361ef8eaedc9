/*
 * Only records a PREV button click with the analytics tracker.
 */
package tech.torravel.walkfit.features.workout.controller

import tech.torravel.walkfit.features.workout.models.WorkoutAnalyticsClickAction

private suspend fun WorkoutController.startPreviousExerciseClickCoroutine() {
    analyticsTracker.trackButtonClick(WorkoutAnalyticsClickAction.PREV)
}
