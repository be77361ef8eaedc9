/*
 * Holds a composable lambda that renders DailyGoalProgressItem with fixed metric goal data for
 * today and no rest day. Its badge is a DAY_1 StreakAward that is neither dirty nor achieved, and
 * both callbacks do nothing.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composable
import java.time.LocalDate
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.models.awards.AwardType
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

internal object DailyGoalProgressItemContent6 {
    /**
     * isDirty = false is the only thing that differs from the sample with a dirty DAY_1 streak
     * badge.
     */
    val INSTANCE: @Composable () -> Unit = {
        val dagData = HomeScreenItem.DailyGoalProgress(
            Units.METRIC,
            ProgressHistoryDailyGoal.create(LocalDate.now(), 0, 0, 510),
            isRestDay = false,
            badgeState = HomeScreenItem.DailyGoalProgress.BadgeState.StreakAward(awardType = AwardType.StreakAwardType.DAY_1, isDirty = false, isAchieved = false)
        )
        DailyGoalProgressItem(dagData, {}, {})
    }
}
