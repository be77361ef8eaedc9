package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.StreakDayInfoItem
import tech.torravel.walkfit.features.home.ui.home.model.HomeState.Data

/**
 * Same header as HomeHeaderPreview1 but with needShowTips set to true; HomeHeaderPreview3 reuses
 * it.
 */
@Composable
internal fun HomeHeaderPreview2() {
    // The trailing positional null depends on the parameter order after needShowTips.
    HomeHeader(
        header = Data.Header(
            firstName = "User",
            calendar = StreakDayInfoItem.previewItems(),
            streakCount = 3,
            canShowCalendarIssueHelpWithAiMessage = false,
        ),
        calendarPageCallback = {},
        viewStreakCallback = {},
        calendarTipsItemProjector = {},
        needShowTips = true,
        null,
    )
}
