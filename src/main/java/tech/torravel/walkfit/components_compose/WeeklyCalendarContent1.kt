/*
 * Shows a full-width WeeklyCalendar over the preview streak days and ignores day clicks.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun WeeklyCalendarContent1() {
    WeeklyCalendar(
        days = StreakDayInfoItem.previewItems(),
        modifier = Modifier.fillMaxWidth(),
        onDayClick = {},
    )
}
