/*
 * Wraps each incoming date-and-quote pair in a Wrapper and passes it downstream, with one emission
 * per input.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.utils.Wrapper
import tech.torravel.walkfit.models.motivation.MotivationQuote

class HomeViewModelSpecialWrapCollector<T>(
    private val downstream: FlowCollector<Wrapper<Pair<LocalDate, MotivationQuote>>>,
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Because of erasure, this cast only checks that the value is a Pair; wrong element types
        // show up later, when the parts are read.
        val value = value as Pair<LocalDate, MotivationQuote>
        downstream.emit(Wrapper(value))
    }
}
