/*
 * Turns a stream of start-workout info into a stream of broadcast flags by collecting it through a
 * BroadcastEnabledCollector.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.features.workout.controller.WorkoutController

internal class BroadcastEnabledCollectAction(
    private val upstream: Flow<WorkoutController.StartWorkoutInfo?>,
) : suspend (FlowCollector<Boolean?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean?>) {
        // Each invocation starts a new upstream collection and returns only when the upstream
        // completes.
        upstream.collect(BroadcastEnabledCollector(collector))
    }
}
