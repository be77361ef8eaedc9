/*
 * Renders HomeHeader with a sample header: user name "User", the shared StreakDayInfoItem preview
 * days, a 3-day streak, no profile indicator, no-op callbacks and highlighting off.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.components_compose.StreakDayInfoItem
import tech.torravel.walkfit.features.home.ui.home.model.HomeState.Data

@Composable
private fun HomeHeaderPreview1() {
    // highlighted = false is the only input that differs from HomeHeaderPreview2.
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
        highlighted = false,
        modifier = Modifier,
    )
}
