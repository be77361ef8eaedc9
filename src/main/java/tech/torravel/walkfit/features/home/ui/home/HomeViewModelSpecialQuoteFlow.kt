/*
 * A flow of date-and-quote pairs built on a date flow. Each collection starts a fresh upstream
 * collection, so the quote lookups are repeated for every collector.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.models.motivation.MotivationQuote

internal class HomeViewModelSpecialQuoteFlow(
    private val upstream: Flow<LocalDate>,
    private val viewModel: HomeViewModel,
) :
    Flow<Pair<LocalDate, MotivationQuote>> {
    override suspend fun collect(collector: FlowCollector<Pair<LocalDate, MotivationQuote>>) {
        // The view model is passed along so the collector can reach its quote interactor.
        upstream.collect(HomeViewModelSpecialQuoteCollector(collector, viewModel))
    }
}
