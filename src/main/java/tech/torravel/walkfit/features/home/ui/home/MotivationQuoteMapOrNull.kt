/*
 * Turns a flow of optional wrapped pairs into a flow of optional wrapped quotes. Each element goes
 * to the given collector as it arrives, and a null element stays null.
 */
package tech.torravel.walkfit.features.home.ui.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.utils.Wrapper
import tech.torravel.walkfit.models.motivation.MotivationQuote

class MotivationQuoteMapOrNull(
    private val flow: Flow<Wrapper<Pair<*, MotivationQuote>>?>,
) {
    suspend fun collectInto(collector: FlowCollector<Wrapper<MotivationQuote>?>) {
        // Each wrapper is rebuilt around the pair's second member. The first member is discarded
        // whatever its type.
        flow.collect { wrapper ->
            collector.emit(wrapper?.let { Wrapper((it.value as Pair<*, MotivationQuote>).second) })
        }
    }
}
