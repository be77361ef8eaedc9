package tech.torravel.walkfit.features.achievements.ui.details.streaks

import java.time.LocalDate
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.components_compose.StreakDayInfoItem
import tech.torravel.walkfit.domain.streaks.models.StreakDayInfo

/**
 * Maps every emitted list of streak day infos to the list of their UI items.
 */
internal class StreakDayInfoItemsFlow(
    private val upstream: Flow<List<StreakDayInfo>>,
) : Flow<PersistentList<StreakDayInfoItem>> {

    /**
     * Each collect call starts a new collection of upstream. Nothing is cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<PersistentList<StreakDayInfoItem>>) {
        // A day with valid history is enabled, no day is selected here, and the streaks badge
        // shows whenever the day carries an award type.
        upstream
            .map { streakDayTroubleshootResults ->
                streakDayTroubleshootResults.map { streakDayTroubleshootResult ->
                    StreakDayInfoItem(
                        representedDay = streakDayTroubleshootResult.day,
                        progress = streakDayTroubleshootResult.progress,
                        isEnabled = streakDayTroubleshootResult.hasValidHistory,
                        isToday = streakDayTroubleshootResult.day == LocalDate.now(),
                        isSelected = false,
                        withStreaksBadge = streakDayTroubleshootResult.awardType != null,
                        isRestDay = streakDayTroubleshootResult.isRestDay,
                        isStreak = streakDayTroubleshootResult.isStreak,
                    )
                }.toPersistentList()
            }.collect(collector)
    }
}
