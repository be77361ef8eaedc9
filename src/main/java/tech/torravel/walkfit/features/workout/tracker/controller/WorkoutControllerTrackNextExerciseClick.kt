/*
 * Reports a button click with the NEXT action to the workout analytics tracker; nothing else
 * changes.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import tech.torravel.walkfit.features.workout.tracker.models.WorkoutAnalyticsClickAction

private suspend fun WorkoutController.trackNextExerciseClick() {
    workoutAnalyticsTracker.trackButtonClick(clickAction = WorkoutAnalyticsClickAction.NEXT)
}
