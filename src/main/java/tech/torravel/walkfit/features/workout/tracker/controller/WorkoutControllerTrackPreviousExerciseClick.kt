/*
 * Reports a button click with the PREV action to the workout analytics tracker; nothing else
 * changes.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import tech.torravel.walkfit.features.workout.tracker.models.WorkoutAnalyticsClickAction

private suspend fun WorkoutController.trackPreviousExerciseClick() {
    workoutAnalyticsTracker.trackButtonClick(clickAction = WorkoutAnalyticsClickAction.PREV)
}
