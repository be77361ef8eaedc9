/*
 * Stores the index one before pagerState.j() as a request. For example, j() of 3 stores 2, which
 * the sync effect then applies.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

internal class HistoryCalendarPreviousPageAction(
    private val pagerState: PagerState,
    private val pageRequest: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        pageRequest.value = pagerState.j() - 1
    }
}
