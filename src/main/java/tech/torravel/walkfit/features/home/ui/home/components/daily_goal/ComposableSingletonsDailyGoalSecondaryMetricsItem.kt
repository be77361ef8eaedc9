/*
 * Stores one composable lambda that renders DailyGoalSecondaryMetricsItem from the sample pager's
 * selectedDayInfo with 8dp padding. The secondary metrics preview reuses it as Surface content.
 */
package tech.torravel.walkfit.features.home.ui.home.components.daily_goal

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

internal val secondaryMetricsItemLambda: @Composable () -> Unit = {
    DailyGoalSecondaryMetricsItem(
        data = HomeScreenItem.DailyGoalProgressPager.sample().selectedDayInfo,
        modifier = Modifier.padding(8.dp),
    )
}
