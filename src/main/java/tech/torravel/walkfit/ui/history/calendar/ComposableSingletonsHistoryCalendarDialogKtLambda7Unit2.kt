/*
 * No-op action passed as the fourth argument to NavigationButtons in composableLambda7.
 */
package tech.torravel.walkfit.ui.history.calendar

object ComposableSingletonsHistoryCalendarDialogKtLambda7Unit2 : () -> Unit {
    override fun invoke() {}
}
