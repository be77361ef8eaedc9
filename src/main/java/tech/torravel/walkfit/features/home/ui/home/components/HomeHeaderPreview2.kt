/*
 * Renders HomeHeader with the same sample header as HomeHeaderPreview1, but with highlighted set
 * to true.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.components_compose.StreakDayInfoItem
import tech.torravel.walkfit.features.home.ui.home.model.HomeState.Data

/**
 * Internal rather than private, so HomeHeaderPreview3 can place this same header on a coloured
 * Surface.
 */
@Composable
internal fun HomeHeaderPreview2() {
    HomeHeader(
        data = Data.Header(
            userName = "User",
            daysInfo = StreakDayInfoItem.previewItems(),
            streakDuration = 3,
            showProfileIndicator = false,
        ),
        onCalendarDayClick = {},
        onStreaksClick = {},
        onProfileClick = {},
        highlighted = true,
        modifier = Modifier,
    )
}
