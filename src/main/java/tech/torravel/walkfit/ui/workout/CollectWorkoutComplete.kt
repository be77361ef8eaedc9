/*
 * Routes completion ids to WorkoutCompleteNavigationCollector. When limited is set, only the first
 * id triggers navigation and collection then ends; otherwise every id does.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

internal suspend fun collectWorkoutComplete(
    flow: Flow<String>,
    limited: Boolean,
    fragment: WorkoutTrackerFragment,
    controller: WorkoutController,
) {
    (if (limited) flow.take(1) else flow).collect(
        WorkoutCompleteNavigationCollector(controller, fragment)
    )
}
