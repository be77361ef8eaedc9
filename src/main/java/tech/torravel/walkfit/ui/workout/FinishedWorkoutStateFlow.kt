/*
 * Filters upstream so collectors receive only FINISHED states and every other WorkoutState is
 * dropped. Each collect call starts a new collection of upstream.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import tech.torravel.walkfit.common.models.workout.WorkoutState

internal class FinishedWorkoutStateFlow(
    private val upstream: Flow<WorkoutState>
) : Flow<WorkoutState> {
    override suspend fun collect(collector: FlowCollector<WorkoutState>) {
        upstream.collect {
            if (it == WorkoutState.FINISHED) collector.emit(it)
        }
    }
}
