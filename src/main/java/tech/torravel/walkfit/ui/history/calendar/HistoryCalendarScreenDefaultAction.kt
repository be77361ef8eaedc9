/*
 * A no-op callback; calling it has no effect and returns at once.
 */
package tech.torravel.walkfit.ui.history.calendar

internal object HistoryCalendarScreenDefaultAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
