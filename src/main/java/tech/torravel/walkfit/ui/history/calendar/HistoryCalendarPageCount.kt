/*
 * Gives the pager its page count as the size of days, so there is exactly one page per holder.
 */
package tech.torravel.walkfit.ui.history.calendar

import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

internal class HistoryCalendarPageCount(private val days: PersistentList<ImmutableHolder<*>>) : () -> Int {
    override fun invoke(): Int {
        return days.size
    }
}
