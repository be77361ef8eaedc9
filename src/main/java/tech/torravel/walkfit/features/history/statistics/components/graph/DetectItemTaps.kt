/*
 * Listens for taps on the chart, maps each tap's x position to a graph item through
 * selectGraphItem, then fires the tap callback. The states are read at each tap, so a callback or
 * selection that changed after the detector started is still the one used. chartWidth and the two
 * item lists stay fixed for the detector's lifetime.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalPeriodItem

/**
 * The predicate given to selectGraphItem is false only when the tapped item has the same date as
 * the currently selected daily goal. Only the x coordinate of the tap is used.
 */
internal suspend fun PointerInputScope.detectItemTaps(
    onTapCallback: State<() -> Unit>,
    selectedInfo: State<StatisticsDailyGoalInfo>,
    items: List<StatisticsDailyGoalPeriodItem>,
    immutableItems: PersistentList<StatisticsDailyGoalPeriodItem>,
    dailyGoalState: State<Int>,
    chartWidth: Float,
) = detectTapGestures(
    onTap = { offset ->
        selectGraphItem(
            items = items,
            immutableItems = immutableItems,
            dailyGoalState = dailyGoalState,
            chartWidth = chartWidth,
            selectedInfo = selectedInfo,
            offset = offset.x,
            onItemSelected = { it.date != selectedInfo.value.dailyGoal?.date },
        )
        // Notify only when the tap left an item shown as selected
        if (selectedInfo.value.show) {
            onTapCallback.value.invoke()
        }
    },
)
