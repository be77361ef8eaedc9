/*
 * Each variant is one screen section exposing a fixed key string; the three keys differ, so they
 * can tell sections apart in a keyed list, but two items of the same variant would share a key.
 */
package tech.torravel.walkfit.features.achievements.ui.details.streaks.model.items

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.models.awards.AwardState

@Immutable
sealed interface StreaksDetailsItem {

    val key: String

    @Immutable
    data class CurrentStreak(
        val currentStreakDuration: Int,
        val bestStreakDuration: Int,
    ) : StreaksDetailsItem {
        override val key: String
            get() = "current_streak"
    }

    @Immutable
    data class MyWins(
        val streakAchievementStates: PersistentList<AwardState>,
        val initialScrollPosition: Int,
    ) : StreaksDetailsItem {
        override val key: String
            get() = "my_wins"
    }

    /**
     * restDayInfo may be null, in which case the item carries no rest-day figures.
     */
    @Immutable
    data class StreaksHistory(
        val months: PersistentList<MonthDataItem>,
        val restDayInfo: RestDayInfo?,
    ) : StreaksDetailsItem {
        override val key: String
            get() = "streak_history"

        /**
         * total defaults to 2, so RestDayInfo(1) means one available out of two.
         */
        @Immutable
        data class RestDayInfo(val available: Int, val total: Int = 2)
    }
}
