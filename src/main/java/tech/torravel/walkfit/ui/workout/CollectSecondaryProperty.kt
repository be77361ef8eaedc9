/*
 * Sends numeric values from a flow to a SecondaryPropertyCollector, optionally stopping after one
 * value.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

/**
 * take(1) is applied only when limit is true; an empty flow completes without any view update.
 */
private suspend inline fun collectSecondaryProperty(
    flow: Flow<Number>,
    limit: Boolean = false,
    controller: WorkoutController,
    fragment: WorkoutTrackerFragment
) = flow
    .let { if (limit) it.take(1) else it }
    .collect(SecondaryPropertyCollector(controller, fragment))
