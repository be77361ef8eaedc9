/*
 * Reports a click on the exit button to the workout controller's analytics tracker, tagged with
 * the EXIT click action.
 */
package tech.torravel.walkfit.features.workout.controller

import tech.torravel.walkfit.features.workout.models.WorkoutAnalyticsClickAction

internal suspend fun WorkoutController.trackExitClick() {
    analyticsTracker.trackButtonClick(WorkoutAnalyticsClickAction.EXIT)
}
