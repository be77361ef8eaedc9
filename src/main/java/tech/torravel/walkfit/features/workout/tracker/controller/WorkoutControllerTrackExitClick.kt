/*
 * Reports an EXIT button click to the workout analytics tracker and changes no workout state.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import tech.torravel.walkfit.features.workout.tracker.models.WorkoutAnalyticsClickAction

private suspend fun WorkoutController.trackExitClick() {
    workoutAnalyticsTracker.trackButtonClick(clickAction = WorkoutAnalyticsClickAction.EXIT)
}
