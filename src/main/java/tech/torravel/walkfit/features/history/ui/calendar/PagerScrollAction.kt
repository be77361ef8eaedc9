/*
 * Stores a target page in scrollState. A non-zero key writes one less than pagerState.j(), and key
 * 0 writes one more.
 */
package tech.torravel.walkfit.features.history.ui.calendar

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

class PagerScrollAction(
    val pagerState: PagerState,
    private val scrollState: MutableState<Int>,
    private val key: Int,
) : () -> Unit {
    override fun invoke() {
        if (key != 0) {
            scrollState.value = pagerState.j() - 1
        } else {
            scrollState.value = pagerState.j() + 1
        }
    }
}
