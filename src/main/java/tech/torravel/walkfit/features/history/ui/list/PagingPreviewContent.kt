/*
 * Shows HistoryActivityList over a fixed paging list of six items. It keeps two remembered values,
 * the item flow and the click handler. Each is created only on the first composition and read back
 * on later ones. The flow is collected into lazy paging items, which go to HistoryActivityList
 * together with a lazy list state and the handler. The two remember blocks must stay in this
 * order, because rememberedValue reads slots by position.
 */
package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import tech.torravel.walkfit.features.auth.ui.login.LoginLambdaDispatcher
import tech.torravel.walkfit.features.history.ui.list.HistoryActivityListItem.Activity
import tech.torravel.walkfit.features.history.ui.list.HistoryActivityListItem.MonthSummary

internal object PagingPreviewContent : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Sample paging data is built once and remembered across recompositions
            composer.N(485265879)
            // Composer.Empty means nothing is stored yet, so only the first composition builds the
            // list; later compositions get the same flow back.
            var flowValue = composer.rememberedValue()
            if (flowValue === Composer.Empty) {
                val monthSummary = MonthSummary.sample(month = "September 2021")
                val activity =
                    Activity.sample(id = "1", time = LocalDateTime.of(2022, 9, 13, 5, 40))
                val activity2 =
                    Activity.sample(id = "2", time = LocalDateTime.of(2022, 9, 14, 3, 4))
                val activity3 =
                    Activity.sample(id = "3", time = LocalDateTime.of(2022, 9, 15, 21, 34))
                val monthSummary2 = MonthSummary.sample(id = 1, month = "August 2021")
                val activity4 =
                    Activity.sample(id = "4", time = LocalDateTime.of(2022, 8, 14, 9, 11))
                // The order is kept as given: index 0 is the September summary, 1 to 3 are
                // activities 1 to 3, 4 is the August summary and 5 is activity 4.
                val historyActivityListItems = listOf(
                    monthSummary,
                    activity,
                    activity2,
                    activity3,
                    monthSummary2,
                    activity4,
                )
                // PagingData.from wraps the finished list as fixed paging data, and the state flow
                // holds it as its current value for collectors.
                flowValue = MutableStateFlow(PagingData.from(historyActivityListItems))
                composer.updateRememberedValue(flowValue)
            }
            val invoke = flowValue as MutableStateFlow<PagingData<HistoryActivityListItem>>
            composer.H()
            val activities = invoke.collectAsLazyPagingItems(composer)
            val lazyListState = rememberLazyListState(0, 3, composer)
            composer.N(485309330)
            // Follows the same pattern as the flow, so the click handler stays one instance across
            // recompositions.
            var clickValue = composer.rememberedValue()
            if (clickValue === Composer.Empty) {
                clickValue = LoginLambdaDispatcher(26)
                composer.updateRememberedValue(clickValue)
            }
            val onHistoryItemClick = clickValue as Function1<*, *>
            composer.H()
            HistoryActivityList(
                activities,
                lazyListState,
                onHistoryItemClick,
                null,
                composer,
                392,
            )
        }
    }
}
