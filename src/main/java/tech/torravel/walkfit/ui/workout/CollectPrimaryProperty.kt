/*
 * Sends numeric values from a flow to a PrimaryPropertyCollector, optionally stopping after one
 * value.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

/**
 * take(1) is applied only when limit is true, so the default collects until the flow completes.
 */
private suspend inline fun collectPrimaryProperty(
    flow: Flow<Number>,
    limit: Boolean = false,
    controller: WorkoutController,
    fragment: WorkoutTrackerFragment
) = flow
    .let { if (limit) it.take(1) else it }
    .collect(PrimaryPropertyCollector(controller, fragment))
