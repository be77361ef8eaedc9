/*
 * Turns taps and horizontal drags on a graph into the selection of one column, and derives a
 * goal-progress ratio. The width is split evenly among the items, and each non-empty column gets
 * an x-range. Each touch x goes to selectPeriodAt, which finds the column and its center and
 * passes a copied StatisticsDailyGoalInfo to the setter. Drag detection runs only while
 * goalInfo.show is true, and it restarts whenever show changes. getDailyGoalProgress combines the
 * first max graph value with the current page's goal.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import android.util.Range
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalPeriodItem

internal fun Modifier.detectItemSelect(
    goalInfo: State<StatisticsDailyGoalInfo>,
    setGoalInfo: (StatisticsDailyGoalInfo) -> Unit,
    onItemSelect: () -> Unit,
    items: PersistentList<GraphAnimator.AnimGraphItem>
): Modifier = composed {
    // The pointer coroutine restarts only when items change, so it reads the latest callbacks
    // through these states.
    val currentSetGoalInfo = rememberUpdatedState(setGoalInfo)
    val currentOnItemSelect = rememberUpdatedState(onItemSelect)
    // Remembered so recomposition does not create a new flow of show values.
    val showFlow = remember { snapshotFlow { goalInfo.value.show } }

    pointerInput(items) {
        // Example: a width of 700 and 7 items give 100 per column, so index 2 covers 200..300.
        // With no items the range list is empty and nothing can be selected.
        val itemWidth = size.width.toFloat() / items.size
        // Empty periods get no range, so they can't be selected
        val periodWidthRanges: List<Range<Float>?> = items.mapIndexed { index, item ->
            if (item.dailyGoal !is StatisticsDailyGoalPeriodItem.Empty) {
                // Range.contains includes both ends, and indexOfFirst picks the lower index, so
                // x=300 selects index 2.
                Range.create(index * itemWidth, (index + 1) * itemWidth)
            } else {
                null
            }
        }

        coroutineScope {
            launch {
                detectTapGestures { offset ->
                    currentOnItemSelect.value.invoke()
                    selectPeriodAt(
                        periodWidthRanges = periodWidthRanges,
                        items = items,
                        setGoalInfo = currentSetGoalInfo,
                        itemWidth = itemWidth,
                        goalInfo = goalInfo,
                        offset = offset.x
                    ) { true }
                }
            }

            launch {
                var dragJob: Job? = null
                // distinctUntilChanged keeps repeated values from restarting drag detection, and
                // the previous drag job is cancelled before a new one starts.
                showFlow.distinctUntilChanged().collect { show ->
                    dragJob?.cancel()
                    dragJob = if (show) {
                        launch {
                            detectHorizontalDragGestures { change, _ ->
                                selectPeriodAt(
                                    periodWidthRanges = periodWidthRanges,
                                    items = items,
                                    setGoalInfo = currentSetGoalInfo,
                                    itemWidth = itemWidth,
                                    goalInfo = goalInfo,
                                    offset = change.position.x
                                ) { true }
                            }
                        }
                    } else {
                        null
                    }
                }
            }
        }
    }
}

private fun selectPeriodAt(
    periodWidthRanges: List<Range<Float>?>,
    items: PersistentList<GraphAnimator.AnimGraphItem>,
    setGoalInfo: State<(StatisticsDailyGoalInfo) -> Unit>,
    itemWidth: Float,
    goalInfo: State<StatisticsDailyGoalInfo>,
    offset: Float,
    predicate: (StatisticsDailyGoalPeriodItem) -> Boolean
) {
    // The result is -1 for offsets outside every range or inside an Empty column, and the state is
    // then left unchanged.
    val pressedIndex = periodWidthRanges.indexOfFirst { it != null && it.contains(offset) }
    if (pressedIndex == -1) return

    // Every caller passes { true }, so the result is null only when the index has no item.
    val dailyGoalItem = items.getOrNull(pressedIndex)?.dailyGoal?.takeIf(predicate)

    // Column center, for example 100 / 2 + 2 * 100 = 250.
    val moveTo = itemWidth / 2 + pressedIndex * itemWidth
    val hasDailyGoalItem = dailyGoalItem != null
    // A new animator that starts at the center is made only when the selection becomes visible.
    // While it is already shown, the existing animator is kept.
    val xOffsetAnimator = if (!goalInfo.value.show && hasDailyGoalItem) {
        Animatable(moveTo)
    } else {
        goalInfo.value.xOffsetAnimator
    }

    val newInfo = goalInfo.value.copy(
        dailyGoal = dailyGoalItem,
        show = hasDailyGoalItem,
        xOffset = moveTo,
        lastUpdateTimestamp = System.currentTimeMillis(),
        xOffsetAnimator = xOffsetAnimator
    )
    setGoalInfo.value.invoke(newInfo)
}

internal fun getDailyGoalProgress(
    maxGraphValues: Flow<PersistentSet<Float>?>,
    pages: Flow<PersistentList<GraphAnimator.AnimGraphItem>?>,
    periodItem: (PersistentList<GraphAnimator.AnimGraphItem>) -> StatisticsDailyGoalPeriodItem
): Flow<Float> {
    val maxGraphValue: Flow<Float> = maxGraphValues
        .filterNotNull()
        .map { it.first() }
    val goal: Flow<Double> = pages
        .filterNotNull()
        .map { periodItem(it).goal }
    // Example: a goal of 8000 and a max of 10000 give 0.8.
    return combine(maxGraphValue, goal) { maxValue, goalValue -> (goalValue / maxValue).toFloat() }
}
