/*
 * Runs WorkoutStateRunningCollector over the workout flow, so each emission marks the workout as
 * running and tracks the screen load. When limited is set, this happens only for the first
 * emission.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

internal suspend fun collectWorkoutStart(
    flow: Flow<WorkoutWithExercises>,
    limited: Boolean,
    fragment: WorkoutTrackerFragment,
    controller: WorkoutController,
) {
    (if (limited) flow.take(1) else flow).collect(
        WorkoutStateRunningCollector(controller, fragment)
    )
}
