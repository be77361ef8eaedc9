/*
 * Wraps selectGraphItem as a (PointerInputChange, Offset) -> Unit function object, so it can be
 * handed to a drag callback. The chart's item lists, daily goal state, width and selection state
 * are bound once, at construction.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalPeriodItem

// Selects the item under the pointer while dragging; the drag amount is ignored
internal class DragItemSelect(
    private val items: List<StatisticsDailyGoalPeriodItem>,
    private val immutableItems: PersistentList<StatisticsDailyGoalPeriodItem>,
    private val dailyGoalState: State<Int>,
    private val chartWidth: Float,
    private val selectedInfo: State<StatisticsDailyGoalInfo>,
) : (PointerInputChange, Offset) -> Unit {

    /**
     * Uses the pointer's own x position and passes alwaysTrue where taps pass a date comparison,
     * so the item that is already selected also passes the predicate.
     */
    override fun invoke(
        change: PointerInputChange,
        offset: Offset,
    ) = selectGraphItem(
        items = items,
        immutableItems = immutableItems,
        dailyGoalState = dailyGoalState,
        chartWidth = chartWidth,
        selectedInfo = selectedInfo,
        offset = change.position.x,
        onItemSelected = alwaysTrue,
    )
}
