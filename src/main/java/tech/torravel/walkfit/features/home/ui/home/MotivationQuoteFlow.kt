/*
 * Unwraps each entry that passed a DayFilteredMotivationFlow into its quote, so collectors see
 * only the quotes for that filter's date.
 */
package tech.torravel.walkfit.features.home.ui.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.models.motivation.MotivationQuote

/** Emits the quote part of each filtered entry. */
class MotivationQuoteFlow(
    private val upstream: DayFilteredMotivationFlow,
) : Flow<MotivationQuote> {
    override suspend fun collect(collector: FlowCollector<MotivationQuote>) = upstream.collect {
        // The second element of the pair is the quote, and it is emitted on its own.
        collector.emit((it.value as Pair<*, *>).second as MotivationQuote)
    }
}
