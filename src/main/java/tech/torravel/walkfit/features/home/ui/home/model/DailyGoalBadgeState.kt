/*
 * Models the daily-goal badge as either a rest-day marker or a streak award carrying its type,
 * unlock status and animation flag.
 */
package tech.torravel.walkfit.features.home.ui.home.model

import androidx.compose.runtime.Immutable
import tech.torravel.walkfit.models.awards.AwardType

@Immutable
sealed interface DailyGoalBadgeState {
    @Immutable
    data object RestDay : DailyGoalBadgeState

    @Immutable
    data class StreakAward(
        val awardType: AwardType.StreakAwardType,
        val isUnlocked: Boolean,
        val isAnimated: Boolean,
    ) : DailyGoalBadgeState
}
