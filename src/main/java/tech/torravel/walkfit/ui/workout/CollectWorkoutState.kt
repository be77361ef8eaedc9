/*
 * Sends workout states from a flow to a WorkoutStateCollector, which resets the controller and
 * leaves the screen on each state it receives.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.common.models.workout.WorkoutState
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

/**
 * With limit true, only the first state is handled, so the reset and navigation run at most once.
 */
private suspend inline fun collectWorkoutState(
    flow: Flow<WorkoutState>,
    limit: Boolean = false,
    controller: WorkoutController,
    fragment: WorkoutTrackerFragment
) = flow
    .let { if (limit) it.take(1) else it }
    .collect(WorkoutStateCollector(controller, fragment))
