/*
 * A shared no-op callback object: invoking it does nothing at all.
 */
package tech.torravel.walkfit.ui.history.calendar

internal object EmptyMonthAction : () -> Unit {

    override fun invoke() = Unit
}
