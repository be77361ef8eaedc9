/*
 * Reduces each current exercise and progress number to its order and a float value. A null pair or
 * exercise gives order 0, and a null pair gives a null value.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

private class WorkoutProgressFlow(
    private val exToTransientFlow: Flow<Pair<WorkoutExercise?, Number>?>,
) : Flow<Pair<Int, Float?>> {
    override suspend fun collect(collector: FlowCollector<Pair<Int, Float?>>) {
        exToTransientFlow.collect { pair ->
            collector.emit((pair?.first?.order ?: 0) to pair?.second?.toFloat())
        }
    }
}
