/*
 * Passes through only the upstream values whose date equals the view model's selected date at the
 * moment each value arrives, and drops all others.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.utils.Wrapper
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal

internal class HandleEventFilterFlow(
    private val upstream: Flow<Wrapper<Pair<LocalDate, TrainingPlanWithWorkoutExternal?>>>,
    private val viewModel: HomeViewModel,
) : Flow<Wrapper<Pair<LocalDate, TrainingPlanWithWorkoutExternal?>>> {
    override suspend fun collect(collector: FlowCollector<Wrapper<Pair<LocalDate, TrainingPlanWithWorkoutExternal?>>>) {
        upstream.collect { wrapper ->
            if ((wrapper.value as Pair<*, *>).first == viewModel.selectedDateFlow.value) {
                collector.emit(wrapper)
            }
        }
    }
}
