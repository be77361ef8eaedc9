/*
 * Builds the stream of SelectedDayInfo for one date by combining that date's workout data with
 * quote data from the selected period, then forwards it to the collector.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import tech.torravel.walkfit.features.home.ui.home.HomeViewModel.SelectedDayInfo

internal class SelectedDayInfoFlatMapLatest(
    private val viewModel: HomeViewModel
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun invokeSuspend(
        collector: FlowCollector<SelectedDayInfo>,
        date: LocalDate
    ) {
        // transformLatest cancels the running WorkoutDataFlatMapLatest work when a newer selected
        // day arrives, so only the latest day emits.
        val workoutDataFlow = viewModel
            .selectedDayFlow
            .filterNotNull()
            .workoutDataFilter(date)
            .transformLatest(WorkoutDataFlatMapLatest(viewModel, date))
        viewModel
            .selectedDayPeriodFlow
            .filterNotNull()
            .selectedDayInfoFilter(date)
            .selectedDayInfoMap()
            .let { flow ->
                val combiner = SelectedDayInfoCombiner(date)
                // combine emits nothing until both flows have produced a value, then emits again
                // on each new value from either.
                workoutDataFlow.combine(flow, combiner)
            }.let { flow ->
                collector.emitAll(flow)
            }
    }

}
