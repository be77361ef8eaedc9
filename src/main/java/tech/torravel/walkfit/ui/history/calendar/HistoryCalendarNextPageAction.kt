/*
 * Stores the index one past pagerState.j() as a request. The pager only moves later, when
 * HistoryCalendarPageSync uses that request.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

internal class HistoryCalendarNextPageAction(
    private val pagerState: PagerState,
    private val pageRequest: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        pageRequest.value = pagerState.j() + 1
    }
}
