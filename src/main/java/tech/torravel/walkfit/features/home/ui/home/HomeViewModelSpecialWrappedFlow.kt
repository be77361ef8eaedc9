/*
 * Collecting this flow collects the quote flow through a HomeViewModelSpecialWrapCollector, so
 * each date yields one Wrapper around its date-and-quote pair.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.utils.Wrapper
import tech.torravel.walkfit.models.motivation.MotivationQuote

internal class HomeViewModelSpecialWrappedFlow(private val upstream: HomeViewModelSpecialQuoteFlow) :
    Flow<Wrapper<Pair<LocalDate, MotivationQuote>>> {
    override suspend fun collect(collector: FlowCollector<Wrapper<Pair<LocalDate, MotivationQuote>>>) {
        // upstream is typed as the concrete quote flow rather than any Flow, so only that source
        // can feed it.
        upstream.collect(HomeViewModelSpecialWrapCollector(collector))
    }
}
