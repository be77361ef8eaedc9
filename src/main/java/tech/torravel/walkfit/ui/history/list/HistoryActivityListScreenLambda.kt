/*
 * Captures every argument of HistoryActivityListScreen in a composable lambda that needs no
 * parameters of its own.
 */
package tech.torravel.walkfit.ui.history.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

@Suppress("FunctionName")
private fun HistoryActivityListScreenLambda(
    items: LazyPagingItems<HistoryActivityListItem>,
    listState: LazyListState,
    isRefreshing: Boolean,
    onItemClick: (HistoryActivityListItem.Activity) -> Unit,
    showFreemium: Boolean,
    isPremium: Boolean,
    hasHistory: Boolean?,
    onRefresh: () -> Unit,
    onCalendarClick: () -> Unit,
    modifier: Modifier,
    isFreemium: Boolean,
    onUnlockClick: () -> Unit,
): @Composable () -> Unit = @Composable {
    // Arguments are passed by position, so this order must match HistoryActivityListScreen's
    // parameter order; because several neighbours share a type (Boolean, () -> Unit), a reordering
    // there would still compile and silently swap values.
    HistoryActivityListScreen(
        items,
        listState,
        isRefreshing,
        onItemClick,
        showFreemium,
        isPremium,
        hasHistory,
        onRefresh,
        onCalendarClick,
        modifier,
        isFreemium,
        onUnlockClick
    )
}
