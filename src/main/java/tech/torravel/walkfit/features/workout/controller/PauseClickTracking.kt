/*
 * Records a pause button click with the controller's analytics tracker, passing the PAUSE action.
 */
package tech.torravel.walkfit.features.workout.controller

import tech.torravel.walkfit.features.workout.models.WorkoutAnalyticsClickAction

internal class PauseClickTracking(
    private val controller: WorkoutController,
) {

    suspend fun run() {
        controller.analyticsTracker.trackButtonClick(WorkoutAnalyticsClickAction.PAUSE)
    }
}
