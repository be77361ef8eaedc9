package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0 scrolls to the previous month, any other value to the next one
class PagerScrollLambda(
  private val scope: CoroutineScope,
  private val pagerState: PagerState,
  private val kind: Int
) : Function0<Unit> {
  override fun invoke() {
    when (kind) {
      0 -> {
        scope.launch {
          // The target is read from currentPage when the coroutine runs, so from page 3 this
          // scrolls to page 2.
          pagerState.animateScrollToPage(pagerState.currentPage - 1)
        }
      }
      else -> {
        scope.launch {
          pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
      }
    }
  }
}
