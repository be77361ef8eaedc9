/*
 * Shows ItemsList inside GreyTheme with an empty paging flow and a no-op click handler, so the
 * list renders with no rows.
 */
package tech.torravel.walkfit.ui.history.list

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.flow
import tech.torravel.walkfit.components_compose.theme.GreyTheme

@Composable
fun ItemsListPreview() {
    GreyTheme {
        // Remembering keeps the same flow instance across recompositions.
        val items = remember {
            flow<PagingData<HistoryActivityListItem>> { }
        }.collectAsLazyPagingItems()
        ItemsList(items, rememberLazyListState(), {})
    }
}
