/*
 * Filters a stream of wrapped date-and-quote pairs, re-emitting each wrapper unchanged only when
 * its date equals the given date. MotivationQuoteFlow then unwraps the surviving entries into
 * quotes.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.utils.Wrapper
import tech.torravel.walkfit.models.motivation.MotivationQuote

/** Passes on only the quotes that belong to [date]. */
class DayFilteredMotivationFlow(
    private val upstream: Flow<Wrapper<Pair<LocalDate, MotivationQuote>>>,
    private val date: LocalDate,
) : Flow<Wrapper<Pair<LocalDate, MotivationQuote>>> {
    override suspend fun collect(
        collector: FlowCollector<Wrapper<Pair<LocalDate, MotivationQuote>>>
    ) = upstream.collect {
        // The dates are compared with LocalDate equality, so entries for any other day are dropped
        // without being emitted.
        if ((it.value as Pair<*, *>).first == date) {
            collector.emit(it)
        }
    }
}
