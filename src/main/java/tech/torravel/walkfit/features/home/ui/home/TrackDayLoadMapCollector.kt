/*
 * Maps each emitted list of streak days to a label for one date. The label is rest_day or
 * streak_achieved when that date's entry qualifies; otherwise it is null.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.domain.streaks.models.StreakDayInfo

class TrackDayLoadMapCollector(
    private val collector: FlowCollector<String?>,
    private val date: LocalDate,
) : FlowCollector<List<StreakDayInfo>> {
    override suspend fun emit(value: List<StreakDayInfo>) {
        for (info in value) {
            // Only the first entry matching the date counts, and a rest day takes precedence over
            // an award. A matching plain day ends the search, so null is emitted.
            if (info.day == date) {
                if (info.isRestDay) return collector.emit("rest_day")
                if (info.awardType != null) return collector.emit("streak_achieved")
                break
            }
        }
        collector.emit(null)
    }
}
