/*
 * Holds a composable lambda whose output follows whatever
 * HomeScreenItem.DailyGoalProgressPager.sample() returns, so changing the sample changes this
 * preview.
 */
package tech.torravel.walkfit.features.home.ui.home.components.daily_goal

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

/**
 * Preview fed by the sample pager, with no-op callbacks.
 */
internal val dailyGoalProgressPagerItemPreview2 = @Composable {
    // The two underscores discard both arguments that onBadgeClick receives.
    DailyGoalProgressPagerItem(
        data = HomeScreenItem.DailyGoalProgressPager.sample(),
        onBadgeClick = { _, _ -> },
        onPageChange = {},
        onSourceClick = {},
        onConnectSourceClick = {},
    )
}
