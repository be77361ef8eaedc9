/*
 * No-op action passed as the second argument to NavigationButtons in composableLambda7.
 */
package tech.torravel.walkfit.ui.history.calendar

object ComposableSingletonsHistoryCalendarDialogKtLambda7Unit1 : () -> Unit {
    override fun invoke() {}
}
