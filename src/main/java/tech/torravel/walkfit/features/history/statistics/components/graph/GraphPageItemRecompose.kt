/*
 * Stores a fixed set of GraphPageItem arguments in a (Composer, Int) function object. Each call
 * then renders GraphPageItem again with exactly the values captured when the object was built.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem

/**
 * pagerState and onRangeChange both carry StatisticsDailyGoalInfo, so a caller can wire them to
 * one shared state.
 */
private class GraphPageItemRecompose(
    private val showGoal: Boolean,
    private val currentItem: StatisticsPerPeriodItem,
    private val previousItem: StatisticsPerPeriodItem,
    private val nextItem: StatisticsPerPeriodItem,
    private val pagerState: State<StatisticsDailyGoalInfo>,
    private val onRangeChange: (StatisticsDailyGoalInfo) -> Unit,
    private val onRefresh: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int,
) : (Composer, Int) -> Unit {

    /**
     * All fields are read-only and forwarded unchanged, so showing different content needs a new
     * instance.
     */
    override fun invoke(p1: Composer, p2: Int) {
        GraphPageItem(
            showGoal = showGoal,
            currentItem = currentItem,
            previousItem = previousItem,
            nextItem = nextItem,
            pagerState = pagerState,
            onRangeChange = onRangeChange,
            onRefresh = onRefresh,
            modifier = modifier,
        )
    }
}
