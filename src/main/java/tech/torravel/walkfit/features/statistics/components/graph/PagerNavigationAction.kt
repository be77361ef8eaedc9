/*
 * On each invoke, launches a new coroutine in the given scope that runs GraphPagerNavigationEffect
 * with the pager state, items and click callback; the call returns at once without waiting for the
 * effect.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.foundation.pager.PagerState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerNavigationAction(
    val coroutineScope: CoroutineScope,
    val pagerState: PagerState,
    val items: PersistentList<*>,
    val onNavigationClick: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch(
            block = GraphPagerNavigationEffect(
                pagerState = pagerState,
                items = items,
                onNavigationClick = onNavigationClick
            )
        )
    }
}
