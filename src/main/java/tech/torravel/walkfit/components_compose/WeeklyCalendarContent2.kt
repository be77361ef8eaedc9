/*
 * Shows the same full-width WeeklyCalendar over the preview streak days as WeeklyCalendarContent1,
 * but adds 8 dp of horizontal content padding. Day clicks are ignored.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun WeeklyCalendarContent2() {
    WeeklyCalendar(
        days = StreakDayInfoItem.previewItems(),
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 8.dp),
        onDayClick = {},
    )
}
