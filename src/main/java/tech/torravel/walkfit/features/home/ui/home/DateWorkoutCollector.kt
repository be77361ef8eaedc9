/*
 * Adapts a downstream collector of date-tagged workout results: each value it receives is wrapped
 * as Wrapper(Pair(date, value)) and forwarded, and a null value still carries the date.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.utils.Wrapper
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal

class DateWorkoutCollector<T>(
    private val downstream: FlowCollector<Wrapper<Pair<LocalDate, TrainingPlanWithWorkoutExternal?>>>,
    private val date: LocalDate
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // The cast targets a concrete class, so it is checked at runtime and a non-null value of
        // another type throws ClassCastException.
        downstream.emit(Wrapper(value = Pair(date, value as TrainingPlanWithWorkoutExternal?)))
    }
}
