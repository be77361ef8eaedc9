/*
 * Pairs each incoming date with the daily quote that the view model's quote interactor returns for
 * it, then emits the pair.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.models.motivation.MotivationQuote

internal class HomeViewModelSpecialQuoteCollector<T>(
    private val downstream: FlowCollector<Pair<LocalDate, MotivationQuote>>,
    private val viewModel: HomeViewModel,
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val value = value as LocalDate
        // The lookup runs once per date, before emitting, so a slow lookup holds back that value.
        downstream.emit(Pair(value, viewModel.getDailyQuoteInteractor.getDailyQuote(value)))
    }
}
