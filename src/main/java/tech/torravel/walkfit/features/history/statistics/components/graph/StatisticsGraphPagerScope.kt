/*
 * Bundles the graph pager's inputs into an object whose invoke() forwards them to
 * StatisticsGraphPager. Callers can gather the arguments once and render later by calling the
 * instance during composition. It keeps no state of its own, so every call passes the same
 * captured values.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

/**
 * Every field is captured at construction and read only by invoke, which makes the instance a
 * deferred call to StatisticsGraphPager.
 */
internal class StatisticsGraphPagerScope (
    private val showPeriodSelector: Boolean,
    private val goalType: GoalType,
    private val periodRange: PeriodRange,
    private val units: Units,
    private val items: PersistentList<StatisticsPerPeriodItem>,
    private val onNavigate: (Int) -> Unit,
    private val onGoalTypeSelected: () -> Unit,
    private val onDataClick: () -> Unit,
    private val onPeriodChanged: (PeriodRange) -> Unit,
    private val onBarClick: (Int) -> Unit,
    private val onPeriodClick: (PeriodRange) -> Unit,
    private val modifier: Modifier,
    private val pagerState: PagerState,
    private val nestedScrollConnection: NestedScrollConnection?,
) {
    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so their order must keep matching
        // StatisticsGraphPager's parameter order whenever either side changes.
        StatisticsGraphPager(
            showPeriodSelector,
            goalType,
            periodRange,
            units,
            items,
            onNavigate,
            onGoalTypeSelected,
            onDataClick,
            onPeriodChanged,
            onBarClick,
            onPeriodClick,
            modifier,
            pagerState,
            nestedScrollConnection
        )
    }

}
