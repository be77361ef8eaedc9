/*
 * Supplies DailyGoalsWidgetData from a @Composable getter, so it must be called during
 * composition, and its result may be null.
 */
package tech.torravel.walkfit.domain.widgets.interactors.daily_goals

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.domain.widgets.models.DailyGoalsWidgetData

interface GetDailyGoalsWidgetDataInteractor {
    @Composable
    fun getData(): DailyGoalsWidgetData?
}
