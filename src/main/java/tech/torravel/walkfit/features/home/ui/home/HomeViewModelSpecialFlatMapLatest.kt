/*
 * The transform body for each date: it asks the view model's next-workout interactor for a flow
 * for that date. It then re-emits what NextWorkoutFromProgramOfDateFlow builds from the date and
 * that flow into the outer collector.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import tech.torravel.walkfit.core.utils.Wrapper
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal

internal class HomeViewModelSpecialFlatMapLatest(private val viewModel: HomeViewModel) :
    suspend FlowCollector<Wrapper<Pair<LocalDate, TrainingPlanWithWorkoutExternal>>>.(LocalDate) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<Wrapper<Pair<LocalDate, TrainingPlanWithWorkoutExternal>>>,
        date: LocalDate
    ) {
        val value = viewModel.nextWorkoutInProgramInteractor.getNextWorkoutFlow(date)
        // emitAll suspends until the inner flow completes, so this call lasts as long as that flow
        // keeps producing.
        collector.emitAll(NextWorkoutFromProgramOfDateFlow(date, value))
    }
}
