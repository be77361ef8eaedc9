package tech.torravel.fitapps_compose_core.extensions

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * The items that lie wholly inside the list's viewport (content padding counted as outside),
 * updated as the list scrolls.
 */
@Composable
fun LazyListState.rememberFullyVisibleItems(): State<List<LazyListItemInfo>> = remember(this) {
    derivedStateOf {
        val info = layoutInfo
        val start = info.viewportStartOffset + info.beforeContentPadding
        val end = info.viewportEndOffset - info.afterContentPadding
        info.visibleItemsInfo.filter { it.offset >= start && it.offset + it.size <= end }
    }
}

/** The keys of the items the list shows now, in or partly in the viewport, in list order. */
@Composable
fun LazyListState.rememberVisibleItems(): State<ArrayList<Any>> = remember(this) {
    derivedStateOf { ArrayList<Any>(layoutInfo.visibleItemsInfo.map { it.key }) }
}
