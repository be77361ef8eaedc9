/*
 * Logs the free walk completion event, typed COMPLETE when the strategy reports its goal achieved
 * and CLOSE otherwise.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import tech.torravel.walkfit.core.extensions.awaitValue
import tech.torravel.walkfit.features.workout.tracker.models.WorkoutAnalyticsCompleteType

internal suspend fun FreeWalkController.trackComplete(
    analyticsParams: MutableMap<String, String>,
) {
    val goalStrategy = routeStateFlow.awaitValue()

    val completeType = if (goalStrategy.isGoalAchieved()) {
        WorkoutAnalyticsCompleteType.COMPLETE
    } else {
        WorkoutAnalyticsCompleteType.CLOSE
    }

    with(analyticsParams) {
        // This changes the caller's map in place and overwrites any earlier value for this key,
        // and then the whole map is logged.
        put("f_w_completion_type", completeType.typeId)

        analyticsManager.logEvent(
            "free_walk__tracker__complete",
            this,
        )
    }
}
