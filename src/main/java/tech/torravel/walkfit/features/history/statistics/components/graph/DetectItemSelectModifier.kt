/*
 * Turns taps on the daily goal graph into selection updates, and drags as well while a column's
 * details are shown. The graph width is split into equal columns, one per goal, and empty goals
 * get no hit range. Taps and drags both resolve an x position through selectItemAt, which builds a
 * new StatisticsDailyGoalInfo from infoState and hands it to onSelect. Drag tracking runs only
 * while infoState reports show as true, and it is restarted each time that flag changes.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import android.util.Range
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.f
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalPeriodItem
import tech.torravel.walkfit.shared.utils.rememberOnSelect
import tech.torravel.walkfit.shared.utils.rememberSelectedGoal

internal fun Modifier.detectItemSelect(
    infoState: State<StatisticsDailyGoalInfo>,
    onSelect: (StatisticsDailyGoalInfo) -> Unit,
    selectedGoalProvider: () -> (StatisticsDailyGoalPeriodItem) -> Boolean,
    goals: PersistentList<GraphAnimator.AnimGraphItem>,
): Modifier = composed {
    // Both values are read through State at each gesture, so the long-lived pointerInput block,
    // keyed only on goals, always uses the latest callback and predicate.
    val onSelectState = rememberOnSelect(onSelect)
    val selectedGoal = rememberSelectedGoal(selectedGoalProvider)

    val selectedDailyGoalFlow = remember { snapshotFlow { infoState.value.show } }

    pointerInput(goals) {
        // For example, a width of 700 with 7 goals gives 100 per column; with no goals the width
        // is infinite, but boundaries is empty, so nothing is ever hit.
        val itemWidth = this.size.width / goals.size.toFloat()

        val boundaries = List(goals.size) { index ->
            val item = goals[index]

            if (item.dailyGoal is StatisticsDailyGoalPeriodItem.Empty) null else {
                // Range.contains includes both ends, so x = 200 matches column 1 before column 2;
                // indexOfFirst picks the lower column on a shared edge.
                Range.create((index + 0) * itemWidth, (index + 1) * itemWidth)
            }
        }

        coroutineScope {
            launch {
                detectTapGestures { offset ->
                    selectItemAt(
                        boundaries = boundaries,
                        goals = goals,
                        onSelect = onSelectState,
                        itemWidth = itemWidth,
                        infoState = infoState,
                        x = offset.x,
                        canSelect = selectedGoal.value(),
                    )
                }
            }

            launch {
                // Drag selection is only active while the selected item is shown
                var dragJob: Job? = null
                selectedDailyGoalFlow
                    .distinctUntilChanged()
                    .collect {
                        // Cancelling first keeps at most one drag detector alive, and it also
                        // stops dragging when show turns false.
                        dragJob?.cancel()

                        if (it) {
                            dragJob = launch {
                                this@pointerInput.detectItemSelectDrag(
                                    boundaries = boundaries,
                                    goals = goals,
                                    onSelect = onSelectState,
                                    itemWidth = itemWidth,
                                    infoState = infoState,
                                )
                            }
                        }
                    }
            }
        }
    }
}

private suspend fun PointerInputScope.detectItemSelectDrag(
    boundaries: List<Range<Float>?>,
    goals: PersistentList<GraphAnimator.AnimGraphItem>,
    onSelect: State<(StatisticsDailyGoalInfo) -> Unit>,
    itemWidth: Float,
    infoState: State<StatisticsDailyGoalInfo>,
) {
    // Each change is selected by its x position, with canSelect fixed to true, so any non-empty
    // column under the finger is taken.
    f { change, _ ->
        selectItemAt(
            boundaries = boundaries,
            goals = goals,
            onSelect = onSelect,
            itemWidth = itemWidth,
            infoState = infoState,
            x = change.position.x,
            canSelect = { true },
        )
    }
}

/**
 * Maps an x coordinate to its column and publishes either a selection of that column or a hidden
 * state when canSelect rejects its goal.
 */
private fun selectItemAt(
    boundaries: List<Range<Float>?>,
    goals: PersistentList<GraphAnimator.AnimGraphItem>,
    onSelect: State<(StatisticsDailyGoalInfo) -> Unit>,
    itemWidth: Float,
    infoState: State<StatisticsDailyGoalInfo>,
    x: Float,
    canSelect: (StatisticsDailyGoalPeriodItem) -> Boolean,
) {
    val selectedIndex = boundaries.indexOfFirst {
        it?.contains(x) == true
    }

    // A position outside every range, such as over an empty goal, leaves the current selection
    // unchanged.
    if (selectedIndex == -1) return

    val selectedItem = goals.getOrNull(selectedIndex)?.dailyGoal
        ?.takeIf { canSelect(it) }

    val show = selectedItem != null
    // The centre of the column, for example index 2 at width 100 gives 250.
    val xOffset = (selectedIndex * itemWidth) + (itemWidth / 2f)

    val info = infoState.value
    // A fresh Animatable is created only when a hidden marker becomes shown, so it starts at the
    // new column; otherwise the existing one is kept.
    val xOffsetAnimator = if (info.show || !show) info.xOffsetAnimator else {
        Animatable(xOffset)
    }

    val result = info.copy(
        dailyGoal = selectedItem,
        show = show,
        xOffset = xOffset,
        lastUpdateTimestamp = System.currentTimeMillis(),
        xOffsetAnimator = xOffsetAnimator
    )

    onSelect.value(result)
}
