/*
 * Date callback given to Day in composableLambda5; it ignores the date it receives.
 */
package tech.torravel.walkfit.ui.history.calendar

import java.time.LocalDate

object ComposableSingletonsHistoryCalendarDialogKtLambda5Day : Function1<LocalDate, Unit> {
    override fun invoke(date: LocalDate) {
    }
}
