package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.statistics.models.StatisticsPerPeriodItem

/**
 * Holds every argument of GraphPageItem, including both animator states and their change
 * callbacks, so it can be invoked again later with the same values.
 */
class GraphPageItemComposable(
    val item: StatisticsPerPeriodItem,
    val prevItem: StatisticsPerPeriodItem,
    val nextItem: StatisticsPerPeriodItem,
    val selectedItem: StatisticsPerPeriodItem,
    val graphAnimatorState: MutableState<GraphAnimator?>,
    val onGraphAnimatorChange: (GraphAnimator?) -> Unit,
    val prevGraphAnimatorState: MutableState<GraphAnimator?>,
    val onPrevGraphAnimatorChange: (GraphAnimator?) -> Unit,
    val selectedDailyGoalInfoState: State<StatisticsDailyGoalInfo>,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Flags come from the captured changed value with its lowest bit set, not from the flags
        // argument of invoke.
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
            composer = composer,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
