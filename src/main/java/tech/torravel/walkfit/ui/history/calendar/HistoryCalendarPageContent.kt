/*
 * Draws one pager page by taking the holder at the page index in days. That holder is handed to
 * Month together with the shared content, hasPrevious and onDismiss.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import java.time.LocalDate
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

internal class HistoryCalendarPageContent(
    private val onDismiss: () -> Unit,
    private val content: @Composable CalendarMonthScope.(ImmutableHolder<LocalDate>) -> CalendarMonthDayDrawer,
    private val days: PersistentList<ImmutableHolder<LocalDate>>,
    private val hasPrevious: Boolean,
) {
    @Composable
    operator fun invoke(page: Int) {
        // The holder is looked up again only when days or the page change. page stays below
        // days.size because the pager count comes from HistoryCalendarPageCount over this same
        // list.
        val day = remember(page, days) { days[page] }
        Month(day, content, Modifier, hasPrevious, onDismiss)
    }
}
