/*
 * Runs a flow through a ControllerFragmentCollector built from the given controller and fragment.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

/**
 * When limit is true, collection ends after the first value; an empty flow never calls the
 * collector.
 */
private suspend inline fun <T> collectWorkoutFlow(
    flow: Flow<T>,
    limit: Boolean = false,
    controller: WorkoutController,
    fragment: WorkoutTrackerFragment
) = flow
    .let { if (limit) it.take(1) else it }
    .collect(ControllerFragmentCollector(controller, fragment))
