/*
 * Date callback given to Day in composableLambda3; it ignores the date it receives.
 */
package tech.torravel.walkfit.ui.history.calendar

import java.time.LocalDate

object ComposableSingletonsHistoryCalendarDialogKtLambda3Day : Function1<LocalDate, Unit> {
    override fun invoke(date: LocalDate) {
    }
}
