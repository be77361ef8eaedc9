/*
 * Holds a composable lambda that renders DailyGoalProgressItem with fixed metric goal data for
 * today, isRestDay set to true, no badge and two callbacks that do nothing.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composable
import java.time.LocalDate
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

internal object DailyGoalProgressItemContent8 {
    /**
     * This is the reverse of the RestDay-badge sample: here the flag is true and the badge is
     * null.
     */
    val INSTANCE: @Composable () -> Unit = {
        val dagData = HomeScreenItem.DailyGoalProgress(Units.METRIC, ProgressHistoryDailyGoal.create(LocalDate.now(), 0, 0, 510), isRestDay = true, badgeState = null)
        DailyGoalProgressItem(dagData, {}, {})
    }
}
