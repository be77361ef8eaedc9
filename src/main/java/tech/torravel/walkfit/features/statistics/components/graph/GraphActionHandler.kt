/*
 * Runs one of three graph actions chosen by kind, casting its three untyped fields to whatever
 * that action needs. Kinds 0 and 1 launch an effect object as a coroutine in the scope held in
 * coroutineScope and return without waiting for it. Any other kind treats all three fields as
 * MutableState holders and replaces their items synchronously. A wrong kind or field type is only
 * detected at invoke time, as a ClassCastException.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.statistics.models.StatisticsPerPeriodItem

class GraphActionHandler(
    val coroutineScope: Any,
    val payload: Any,
    val handler: Any,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The time is read here, when the handler fires, so the effect receives the moment of
            // this call rather than of the coroutine's start.
            0 -> (coroutineScope as CoroutineScope).launch(
                block = DailyGoalInfoPopupEffect(
                    actionTimeMillis = System.currentTimeMillis(),
                    onHide = payload as () -> Unit,
                    selectedInfoState = handler as State<StatisticsDailyGoalInfo>
                )
            )

            1 -> (coroutineScope as CoroutineScope).launch(
                block = GraphPagerNavigationClickEffect(
                    pagerState = payload as PagerState,
                    onNavigationClick = handler as (Int) -> Unit
                )
            )

            // Rebuilds the current, next and previous items from their end date and period range
            else -> Unit.also {
                val currentItemState = coroutineScope as MutableState<StatisticsPerPeriodItem>
                val item = currentItemState.value
                currentItemState.value = StatisticsPerPeriodItem.createSample(item.endDate, item.periodRange)

                val nextItemState = payload as MutableState<StatisticsPerPeriodItem>
                val nextItem = nextItemState.value
                nextItemState.value = StatisticsPerPeriodItem.createSample(nextItem.endDate, nextItem.periodRange)

                val prevItemState = handler as MutableState<StatisticsPerPeriodItem>
                val prevItem = prevItemState.value
                prevItemState.value = StatisticsPerPeriodItem.createSample(prevItem.endDate, prevItem.periodRange)
            }
        }
    }
}
