/*
 * Builds a per-pair transform that queries the view model's daily-goal progress for the
 * start-to-end period and re-emits every list the query produces, suspending until that flow
 * completes.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

private fun setUpFlatMapLatestTransform(viewModel: HomeViewModel): suspend FlowCollector<List<ProgressHistoryDailyGoal>>.(Pair<LocalDate?, LocalDate>) -> Unit =
    { pair ->
        val startDate: LocalDate? = pair.first
        val endDate: LocalDate = pair.second
        val interactor = viewModel.getProgressDailyGoalsByPeriodInteractor
        val flow = interactor(startDate!!, endDate)
        emitAll(flow = flow)
    }
