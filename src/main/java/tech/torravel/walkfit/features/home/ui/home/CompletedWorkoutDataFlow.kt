/*
 * Wraps a flow of nullable progress increases so that each upstream value reaches the collector as
 * one Completed event for the fixed workout.
 */
package tech.torravel.walkfit.features.home.ui.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.models.workout.WorkoutExternal

internal class CompletedWorkoutDataFlow(
    private val flow: Flow<Int?>,
    private val workout: WorkoutExternal
) : Flow<HomeEvent.DataUpdated.WorkoutData.Completed> {

    /**
     * Delegates to the wrapped flow, so completion, errors and cancellation come from it.
     */
    override suspend fun collect(
        collector: FlowCollector<HomeEvent.DataUpdated.WorkoutData.Completed>
    ) = flow.collect(CompletedWorkoutDataCollector(collector, workout))
}
