/*
 * Sealed MviEvent inputs for the streaks details screen: a setup signal, a bulk DataUpdated
 * snapshot and the user's clicks, so a reducer can match every case exhaustively.
 */
package tech.torravel.walkfit.features.achievements.ui.details.streaks.model

import androidx.compose.runtime.Immutable
import java.time.LocalDate
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.models.awards.AwardState

@Immutable
internal sealed interface StreaksDetailsEvent : MviEvent {
    @Immutable
    data object SetUp : StreaksDetailsEvent

    /**
     * Bundles every value the screen items are built from into one event;
     * currentWeekRestDaysAmount is nullable, so its absence stays distinct from a count of zero.
     */
    @Immutable
    data class DataUpdated(
        val currentStreakDuration: Int,
        val bestStreakDuration: Int,
        val awardStates: PersistentList<AwardState>,
        val today: LocalDate,
        val monthDates: PersistentList<LocalDate>,
        val currentWeekRestDaysAmount: Int?,
    ) : StreaksDetailsEvent

    @Immutable
    data object ScreenLoaded : StreaksDetailsEvent

    @Immutable
    data object ShareCurrentAchievementsClick : StreaksDetailsEvent

    /**
     * Carries the whole AwardState rather than just its type.
     */
    @Immutable
    data class AchievementClick(val state: AwardState) : StreaksDetailsEvent

    @Immutable
    data object SeeAllWinsClick : StreaksDetailsEvent
}
