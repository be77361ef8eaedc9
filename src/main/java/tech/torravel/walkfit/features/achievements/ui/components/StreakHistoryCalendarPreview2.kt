/*
 * Renders StreakHistoryCalendar with the same single month starting 2023-01-01 and the same
 * preview day items as StreakHistoryCalendarPreview1. It also passes a RestDayInfo reporting one
 * available, padded by 8dp.
 */
package tech.torravel.walkfit.features.achievements.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.flowOf
import tech.torravel.walkfit.components_compose.StreakDayInfoItem
import tech.torravel.walkfit.features.achievements.ui.details.streaks.model.items.MonthDataItem
import tech.torravel.walkfit.features.achievements.ui.details.streaks.model.items.StreaksDetailsItem

@Composable
internal fun StreakHistoryCalendarPreview2() {
    // Only restDayInfo differs from StreakHistoryCalendarPreview1, so comparing the two shows how
    // the calendar handles a non-null rest-day entry.
    StreakHistoryCalendar(
        data = StreaksDetailsItem.StreaksHistory(
            months = arrayOf(
                MonthDataItem(
                    monthDate = LocalDate.parse("2023-01-01"),
                    daysInfoFlow = flowOf(StreakDayInfoItem.previewItems()),
                )
            ).toPersistentList(),
            restDayInfo = StreaksDetailsItem.StreaksHistory.RestDayInfo(available = 1),
        ),
        modifier = Modifier.padding(8.dp)
    )
}
