/*
 * Feeds a flow to a new FirstFlowCollector built from the controller and fragment, and can cut the
 * flow down to a single value.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

internal class FirstFlowCollection(
    val flow: Flow<Any?>,
    val controller: WorkoutController,
    val fragment: WorkoutTrackerFragment,
    val limited: Boolean
) {
    suspend fun collect() {
        // When limited, only the first emission is collected
        val source = if (limited) flow.take(1) else flow
        // Suspends the caller until the source completes. Under take(1), the source completes
        // right after the first value and cancels the upstream flow.
        source.collect(FirstFlowCollector(controller, fragment))
    }
}
