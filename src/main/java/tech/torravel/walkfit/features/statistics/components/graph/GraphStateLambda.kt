/*
 * Chosen by kind: 0 adds one to a MutableIntState, 1 turns a Compose Locale into a
 * java.util.Locale through its language tag, and any other kind returns the pair of
 * isScrollInProgress and currentPage from a PagerState.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.intl.Locale

class GraphStateLambda(
    val kind: Int,
    val source: Any
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (source as MutableIntState).let { it.intValue = it.intValue + 1 }
        1 -> java.util.Locale.forLanguageTag((source as Locale).toLanguageTag())
        else -> (source as PagerState).let { state -> state.isScrollInProgress to state.currentPage }
    }
}
