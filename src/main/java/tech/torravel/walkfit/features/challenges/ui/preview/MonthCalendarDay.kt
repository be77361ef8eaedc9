/*
 * Draws one cell of a month calendar for the challenge preview, for use by a
 * CalendarMonthDayDrawer-based calendar. A null day is a cell outside the month. It draws as an
 * empty box of the same size, so the grid stays aligned. A real day is matched by date against
 * calendarInfo.days. It draws as a streak day only if a matching entry exists and is marked as a
 * streak. Otherwise it draws as an empty day.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.components_compose.CalendarMonthDayDrawer
import tech.torravel.walkfit.components_compose.EmptyCalendarDay
import tech.torravel.walkfit.components_compose.StreakCalendarDay
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewState

class MonthCalendarDay(
    private val calendarInfo: ChallengePreviewState.Data.CalendarInfo,
) : CalendarMonthDayDrawer {
    @Composable
    override fun draw(day: ImmutableHolder<LocalDate>?) {
        if (day != null) {
            // This is a linear search run for every cell. If several entries share a date, the
            // first one wins.
            val item = calendarInfo.days.firstOrNull { it.date == day.value }
            // Days with no entry and days that are not part of a streak draw the same way.
            if (item != null && item.isStreak) {
                StreakCalendarDay(item)
            } else {
                EmptyCalendarDay(day)
            }
        } else {
            // Placeholder keeping the grid cell size for days outside the month
            Box(
                Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth()
                    .aspectRatio(1.0f),
            )
        }
    }
}
