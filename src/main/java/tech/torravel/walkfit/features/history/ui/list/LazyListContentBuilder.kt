/*
 * Fills a lazy list with one entry per paging slot. The count comes from itemCount and each key
 * from HistoryListLambda variant 2. Each row comes from a composable built over the items and the
 * click-action state.
 */
package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.paging.compose.LazyPagingItems

/* synthetic lambda */
class LazyListContentBuilder(private val `$items`: LazyPagingItems<Any?>, private val `$activityClickAction`: MutableState<kotlin.jvm.functions.Function1<Any?, Unit>>) : kotlin.jvm.functions.Function1<LazyListScope, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // The item count is read once, when the list content is built, and each index is later
        // passed to both the key lambda and the row lambda.
        scope.items(
            `$items`.itemCount,
            HistoryListLambda(2, `$items`) as (Int) -> Any,
            itemContent = composableLambdaInstance(-2097391247, true, `HistoryActivityListFragmentKt$ItemsList$1$2`(`$items`, `$activityClickAction`)) as @Composable LazyItemScope.(Int) -> Unit
        );
    }
}
