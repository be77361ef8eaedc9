/*
 * Exposes a flow of streak day lists as a flow of labels for one date. Each list is mapped by
 * TrackDayLoadMapCollector, and nothing runs until collect is called.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.domain.streaks.models.StreakDayInfo

class TrackDayLoadMapFlow(
    private val source: Flow<List<StreakDayInfo>>,
    private val date: LocalDate,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(TrackDayLoadMapCollector(collector, date))
    }
}
