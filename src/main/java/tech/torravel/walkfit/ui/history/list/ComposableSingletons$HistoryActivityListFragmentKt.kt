/*
 * Holds fixed composable lambdas that draw each piece of the history activity list with sample
 * data: the empty, loading and error states, a divider, the whole list, one activity row, a month
 * summary and the list footer. Each "Surface" lambda reuses the plain lambda declared just above
 * it as its content. Object properties initialize top to bottom, so every content lambda must stay
 * above the wrapper that refers to it.
 */
package tech.torravel.walkfit.ui.history.list

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.RectangleShape
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import tech.torravel.walkfit.components_compose.Divider

object `ComposableSingletons$HistoryActivityListFragmentKt` {
    val emptyStateLambda: @Composable () -> Unit = {
        HistoryEmptyState()
    }

    /**
     * Wraps the empty state in a Material Surface so it draws over a surface background.
     */
    val emptyStateSurfaceLambda: @Composable () -> Unit = {
        Surface(content = emptyStateLambda)
    }

    val loadingStateLambda: @Composable () -> Unit = {
        HistoryLoadingState()
    }

    val loadingStateSurfaceLambda: @Composable () -> Unit = {
        Surface(content = loadingStateLambda)
    }

    /**
     * The image resource and long message are fixed, so the error layout can be checked with text
     * that runs across the whole field.
     */
    val errorStateLambda: @Composable () -> Unit = {
        HistoryErrorState(
            imageRes = R.drawable.img_new_feature_history,
            message = "Some error long message to fill text field "
        )
    }

    val errorStateSurfaceLambda: @Composable () -> Unit = {
        Surface(content = errorStateLambda)
    }

    val dividerLambda: @Composable () -> Unit = {
        Divider(horizontalPadding = 16)
    }

    /**
     * The trailing empty lambda fills the list's third parameter with a no-op, so interactions do
     * nothing here.
     */
    val activityListLambda: @Composable () -> Unit = {
        // Fixed sample pages of month summaries and activities
        val flow = remember {
            // remember keeps one flow across recompositions, so the paging items are not rebuilt
            // and the list does not reset. PagingData.from gives one static page, in which month
            // headers and activities stay in the given order.
            MutableStateFlow(
                PagingData.from(
                    listOf<HistoryActivityListItem>(
                        HistoryActivityListItem.MonthSummary.preview("September 2021"),
                        HistoryActivityListItem.Activity.preview("1", LocalDateTime.of(2022, 9, 13, 5, 40)),
                        HistoryActivityListItem.Activity.preview("2", LocalDateTime.of(2022, 9, 14, 3, 4)),
                        HistoryActivityListItem.Activity.preview("3", LocalDateTime.of(2022, 9, 15, 21, 34)),
                        HistoryActivityListItem.MonthSummary.preview("August 2021", 1),
                        HistoryActivityListItem.Activity.preview("4", LocalDateTime.of(2022, 8, 14, 9, 11))
                    )
                )
            )
        }
        val items = flow.collectAsLazyPagingItems()
        val listState = rememberLazyListState()
        HistoryActivityList(items, listState, { })
    }

    /**
     * Sets the surface color from the theme explicitly, matching the month summary and footer
     * wrappers.
     */
    val activityListSurfaceLambda: @Composable () -> Unit = {
        Surface(color = MaterialTheme.colors.surface, content = activityListLambda)
    }

    /**
     * RectangleShape gives the lone item plain square corners.
     */
    val activityItemLambda: @Composable () -> Unit = {
        HistoryActivityItem(HistoryActivityListItem.Activity.preview(), RectangleShape)
    }

    val monthSummaryLambda: @Composable () -> Unit = {
        MonthSummaryItem(HistoryActivityListItem.MonthSummary.preview())
    }

    val monthSummarySurfaceLambda: @Composable () -> Unit = {
        Surface(color = MaterialTheme.colors.surface, content = monthSummaryLambda)
    }

    val listFooterLambda: @Composable () -> Unit = {
        HistoryListFooter()
    }

    val listFooterSurfaceLambda: @Composable () -> Unit = {
        Surface(color = MaterialTheme.colors.surface, content = listFooterLambda)
    }
}
