/*
 * Date callback for the month preview's days; it ignores the date, so tapping does nothing.
 */
package tech.torravel.walkfit.ui.history.calendar

import java.time.LocalDate

object ComposableSingletonsHistoryCalendarDialogKtLambda1Day : Function1<LocalDate, Unit> {
    override fun invoke(date: LocalDate) {
    }
}
