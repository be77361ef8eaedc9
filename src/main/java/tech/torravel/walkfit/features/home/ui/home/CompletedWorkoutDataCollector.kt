package tech.torravel.walkfit.features.home.ui.home

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.models.workout.WorkoutExternal

internal class CompletedWorkoutDataCollector(
    private val collector: FlowCollector<HomeEvent.DataUpdated.WorkoutData.Completed>,
    private val workout: WorkoutExternal
) : FlowCollector<Int?> {

    /**
     * A null progress increase passes through unchanged; every upstream value yields exactly one Completed
     * event for the fixed workout.
     */
    override suspend fun emit(value: Int?) = collector.emit(
        value = HomeEvent.DataUpdated.WorkoutData.Completed(
            workout = workout,
            progressIncrease = value
        )
    )
}
