/*
 * Renders HistoryActivityListScreen with an empty paging flow and fixed flags. Only the
 * month-summary expansion lives in local state, so the toggle callback can flip it and the screen
 * recomposes with the new value.
 */
package tech.torravel.walkfit.ui.history.list

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@Composable
fun HistoryActivityListScreenPreview() {
    val pagingData = remember {
        // The flow body emits nothing, so no page ever arrives and the list has zero items.
        flow<PagingData<HistoryActivityListItem>> { }
    }
    val items = pagingData.collectAsLazyPagingItems()
    val coroutineScope = rememberCoroutineScope()
    val monthSummaryExpanded = remember { mutableStateOf(false) }
    HistoryActivityListScreen(
        items,
        rememberLazyListState(),
        true,
        {},
        false,
        monthSummaryExpanded.value,
        true,
        {
            // Inverting the state value makes the screen recompose, and it reads the new value
            // through monthSummaryExpanded.value.
            coroutineScope.launch {
                monthSummaryExpanded.value = !monthSummaryExpanded.value
            }
        },
        {}
    )
}
