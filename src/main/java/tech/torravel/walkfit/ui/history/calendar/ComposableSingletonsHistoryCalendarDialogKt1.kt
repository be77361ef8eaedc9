/*
 * Shows the current month by taking the first day of this month and passing it to Month with the
 * highlighting day-drawer factory.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.time.LocalDate
import tech.torravel.fitapps_compose_core.utils.toImmutableHolder

val ComposableSingletonsHistoryCalendarDialogKt1: @Composable () -> Unit = {
    val monthDate = remember { LocalDate.now().withDayOfMonth(1).toImmutableHolder() }
    Month(monthDate, ComposableSingletonsHistoryCalendarDialogKtLambda1Month)
}
