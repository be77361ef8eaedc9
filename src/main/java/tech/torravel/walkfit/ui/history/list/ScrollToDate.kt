/*
 * Walks the paged list from the start to the first activity created on the selected date and
 * passes its index to the list state's f. At the end of the loaded items, it waits up to 10 × 50
 * ms for more before giving up.
 */
package tech.torravel.walkfit.ui.history.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import java.time.LocalDate
import kotlinx.coroutines.delay

internal suspend fun scrollToDate(
    items: LazyPagingItems<HistoryActivityListItem>,
    listState: LazyListState,
    selectedDateState: MutableState<LocalDate?>,
) {
    // With no date selected, nothing is searched.
    val selectedDate = selectedDateState.value ?: return
    var index = 0
    while (index < items.itemCount) {
        val data = items[index]
        if (
            data is HistoryActivityListItem.Activity &&
            data.createdAt.toLocalDate() == selectedDate
        ) {
            listState.f(index, 0)
            return
        }
        index++
        if (index >= items.itemCount) {
            // Give the next page a short time to load before giving up
            var attempts = 0
            // The loop goes on only if new items arrived during the wait.
            while (items.itemCount <= index && attempts++ < 10) {
                delay(50)
            }
        }
    }
}
