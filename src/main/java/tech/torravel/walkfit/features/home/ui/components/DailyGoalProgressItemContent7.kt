/*
 * Holds a composable lambda that renders DailyGoalProgressItem with fixed metric goal data for
 * today, a RestDay badge and two callbacks that do nothing.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composable
import java.time.LocalDate
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

internal object DailyGoalProgressItemContent7 {
    /**
     * The badge is RestDay while isRestDay stays false, so the badge and the flag are set
     * independently of each other.
     */
    val INSTANCE: @Composable () -> Unit = {
        val dagData = HomeScreenItem.DailyGoalProgress(
            Units.METRIC,
            ProgressHistoryDailyGoal.create(LocalDate.now(), 0, 0, 510),
            isRestDay = false,
            badgeState = HomeScreenItem.DailyGoalProgress.BadgeState.RestDay
        )
        DailyGoalProgressItem(dagData, {}, {})
    }
}
