/*
 * Sends each number from a flow to a new IndexFlowCollector, which updates the fragment's index
 * view. The flow can be cut down to its first value.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

internal class IndexFlowCollection(
    val flow: Flow<Any?>,
    val controller: WorkoutController,
    val fragment: WorkoutTrackerFragment,
    val limited: Boolean
) {
    suspend fun collect() {
        // When limited, only the first emission is collected
        val source = if (limited) flow.take(1) else flow
        // Suspends until the source completes. Each call builds its own collector, so separate
        // runs share no collector state.
        source.collect(IndexFlowCollector(controller, fragment))
    }
}
