/*
 * Exposes a date state flow as a flow of seven-day ranges by wrapping each collector in
 * HomeViewModelSetUpCollector, so each date the state flow emits becomes one range.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class HomeViewModelSetUpFlow(private val upstream: StateFlow<LocalDate>) :
    Flow<Pair<LocalDate, LocalDate>> {
    override suspend fun collect(collector: FlowCollector<Pair<LocalDate, LocalDate>>) {
        // This call never returns on its own, because collecting a StateFlow does not complete;
        // only cancellation stops it.
        upstream.collect(HomeViewModelSetUpCollector(collector))
    }
}
