/*
 * Draws paged history items in a LazyColumn, sending month summaries to MonthSummaryItem and
 * activities to ActivityItem. Each activity's corner shape comes from its visible and expanded
 * states. Clicks reach the caller's latest handler through an updated-state holder. Slots whose
 * page has not loaded yet draw nothing.
 */
package tech.torravel.walkfit.ui.history.list

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import tech.torravel.walkfit.utils.extension.copyCorners

@Composable
fun ItemsList(
    paging: LazyPagingItems<HistoryActivityListItem>,
    listState: LazyListState,
    onActivityClick: (HistoryActivityListItem.Activity) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered per-row lambdas read this holder, so they call the newest onActivityClick without
    // being rebuilt when the caller passes a fresh lambda.
    val currentOnActivityClick = rememberUpdatedState(onActivityClick)
    LazyColumn(modifier = modifier, state = listState) {
        // Rows are keyed by typedId, so each row keeps its identity when pages load or items shift
        // position.
        items(
            count = paging.itemCount,
            key = { index -> paging.peek(index)?.typedId ?: index }
        ) { index ->
            val item = paging[index]
            when (item) {
                is HistoryActivityListItem.MonthSummary -> {
                    MonthSummaryItem(item)
                }
                is HistoryActivityListItem.Activity -> {
                    // Reading both state values here subscribes this row to recomposition whenever
                    // either flag changes.
                    val visible = item.isVisibleState.value
                    val expanded = item.isExpandedState.value
                    val baseShape = MaterialTheme.shapes.medium
                    // Corners on the side of a set flag are squared off
                    val shape: Shape = remember(visible, expanded) {
                        // Example: visible only gives square top corners, expanded only gives
                        // square bottom corners, both give a full rectangle, and neither keeps the
                        // theme's medium shape unchanged.
                        if (visible || expanded) {
                            if (visible && !expanded) baseShape.copyCorners(top = 0.dp)
                            else if (!visible && expanded) baseShape.copyCorners(bottom = 0.dp)
                            else RectangleShape
                        } else {
                            baseShape
                        }
                    }
                    // The divider appears only when visible is set, which is the same case where
                    // the top corners are squared.
                    if (item.isVisibleState.value) {
                        Surface {
                            Divider()
                        }
                    }
                    // Keyed on the item, so ActivityItem receives the same lambda across
                    // recompositions until the item itself changes.
                    val onClick: (HistoryActivityListItem.Activity) -> Unit =
                        remember(currentOnActivityClick, item) {
                            { currentOnActivityClick.value(item) }
                        }
                    ActivityItem(item, shape, onClick = onClick)
                }
                // A null entry is a slot whose data is not loaded yet.
                null -> {}
                else -> {}
            }
        }
    }
}
