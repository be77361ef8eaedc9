/*
 * Filters a stream of wrapped date-and-training-plan pairs, re-emitting each wrapper unchanged
 * only when its date equals the given date. The plan may be null, and a matching entry with no
 * plan still passes through.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.utils.Wrapper
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal

/** Passes on only the training plans that belong to [date]. */
class WorkoutDataDayFilterFlow(
    private val upstream: Flow<Wrapper<Pair<LocalDate, TrainingPlanWithWorkoutExternal?>>>,
    private val date: LocalDate,
) : Flow<Wrapper<Pair<LocalDate, TrainingPlanWithWorkoutExternal?>>> {
    override suspend fun collect(
        collector: FlowCollector<Wrapper<Pair<LocalDate, TrainingPlanWithWorkoutExternal?>>>
    ) = upstream.collect {
        // Only the date is checked, so a pair for this day with a null plan is still emitted and
        // left for the collector to handle.
        if ((it.value as Pair<*, *>).first == date) {
            collector.emit(it)
        }
    }
}
