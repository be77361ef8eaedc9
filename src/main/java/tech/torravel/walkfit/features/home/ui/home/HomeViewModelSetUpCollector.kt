/*
 * Turns each date from upstream into a pair running from six days before that date to the date
 * itself, and passes the pair downstream.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

class HomeViewModelSetUpCollector<T>(private val downstream: FlowCollector<Pair<LocalDate, LocalDate>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The incoming value must be a LocalDate; any other type fails this cast.
        val value = value as LocalDate
        // Seven-day range ending at the given date
        downstream.emit(Pair(value.minusDays(6), value))
    }
}
