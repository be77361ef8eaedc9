/*
 * Passes any pending page index to pagerState.g, then sets the request back to null. This ends the
 * pending request, so HistoryCalendarPagerContent stops composing the effect that runs this.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class HistoryCalendarPageSync(
    private val pageRequest: MutableState<Int?>,
    private val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pageRequest.value?.let { selectPage -> pagerState.g(selectPage) }
        pageRequest.value = null
    }
}
