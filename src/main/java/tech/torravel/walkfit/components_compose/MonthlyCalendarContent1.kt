/*
 * Shows MonthlyCalendar for a single month, the current one, and draws its days through
 * MonthDayDrawerFactory.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.time.LocalDate
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_compose_core.utils.immutableHolderOf

internal val MonthlyCalendarContent1: @Composable () -> Unit = {
    val monthDates = remember {
        // The date is moved to day 1 and remembered, so the month stays fixed across
        // recompositions.
        immutableHolderOf(LocalDate.now().withDayOfMonth(1))
    }

    MonthlyCalendar(persistentListOf(monthDates), MonthDayDrawerFactory)
}
