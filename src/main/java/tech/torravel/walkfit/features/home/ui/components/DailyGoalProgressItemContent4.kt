/*
 * Holds a composable lambda that renders DailyGoalProgressItem with fixed sample data. It uses
 * metric units, a goal entry built for today's date, no rest day, no badge and two callbacks that
 * do nothing.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composable
import java.time.LocalDate
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

internal object DailyGoalProgressItemContent4 {
    /**
     * LocalDate.now() is read on every composition, so the date comes from the device clock.
     */
    val INSTANCE: @Composable () -> Unit = {
        val dagData = HomeScreenItem.DailyGoalProgress(
            Units.METRIC,
            ProgressHistoryDailyGoal.create(LocalDate.now(), 0, 0, 510),
            isRestDay = false,
            badgeState = null
        )
        DailyGoalProgressItem(dagData, {}, {})
    }
}
