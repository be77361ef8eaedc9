/*
 * Bundles everything one graph pager page needs and, when invoked in composition, forwards each
 * field unchanged to GraphPageItem. The animator holders are passed as MutableState together with
 * separate change callbacks, and the selected daily-goal info as a read-only State. Every holder
 * is handed over as is, not as its value, so this call reads none of them.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.statistics.models.StatisticsPerPeriodItem

internal class GraphPageItemComposable(
    val item: StatisticsPerPeriodItem,
    val prevItem: StatisticsPerPeriodItem,
    val nextItem: StatisticsPerPeriodItem,
    val selectedItem: StatisticsPerPeriodItem,
    val graphAnimatorState: MutableState<GraphAnimator?>,
    val onGraphAnimatorChange: (GraphAnimator?) -> Unit,
    val prevGraphAnimatorState: MutableState<GraphAnimator?>,
    val onPrevGraphAnimatorChange: (GraphAnimator?) -> Unit,
    val selectedDailyGoalInfoState: State<StatisticsDailyGoalInfo>,
) {
    @Composable
    operator fun invoke() {
        GraphPageItem(
            item = item,
            prevItem = prevItem,
            nextItem = nextItem,
            selectedItem = selectedItem,
            graphAnimatorState = graphAnimatorState,
            onGraphAnimatorChange = onGraphAnimatorChange,
            prevGraphAnimatorState = prevGraphAnimatorState,
            onPrevGraphAnimatorChange = onPrevGraphAnimatorChange,
            selectedDailyGoalInfoState = selectedDailyGoalInfoState,
        )
    }
}
