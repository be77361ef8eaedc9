/*
 * Shows a paged statistics graph inside a surface with the theme's small shape, one page per
 * period item. The public composable makes two more pager states whose page counts follow the item
 * list, and hands them with the caller's pager state to PagersSyncronizer, keyed on the first
 * item's period range. It also watches the graph pager and reports the page a scroll settles on.
 * The private content composable stacks a background box and a content box in a ConstraintLayout,
 * and the content box holds the graph pager. Each page gathers its item's goal-achievement flow
 * into local state.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.extensions.linkAllTo
import tech.torravel.fitapps_compose_foundation.PagersSyncronizer
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.core_compose.extensions.withShape
import tech.torravel.walkfit.features.history.statistics.models.GoalAchieveInfo
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun StatisticsGraphPager(
    showPeriodSelector: Boolean,
    selectedGoalType: GoalType,
    selectedPeriod: PeriodRange,
    units: Units,
    items: PersistentList<StatisticsPerPeriodItem>,
    onSelectedGoalTypeChanged: (GoalType) -> Unit,
    onShowTooltipClick: () -> Unit,
    onGoalAchievedClick: () -> Unit,
    onPagerNavigationClick: (Int) -> Unit,
    onPagerSwipe: (Int) -> Unit,
    onSelectedPeriodChanged: (PeriodRange) -> Unit,
    modifier: Modifier = Modifier,
    pagerState: PagerState = rememberPagerState {
        items.size
    },
    nestedScrollConnection: NestedScrollConnection? = null
) {
    val graphPagerState = rememberPagerState {
        items.size
    }
    val dateRangePagerState = rememberPagerState {
        items.size
    }
    // Recomputed only when a different items instance arrives; an empty list gives null.
    val currentRange = remember(items) { items.firstOrNull()?.periodRange }

    // Called every composition, before the scroll watcher starts, with all three pager states.
    PagersSyncronizer(currentRange, pagerState, graphPagerState, dateRangePagerState)

    // The Unit key starts this collector once and keeps it for as long as the composable is on
    // screen, so it does not restart when items or callbacks change.
    LaunchedEffect(Unit) {
        // Seeded with the current flag so that the first emission on a pager at rest does not
        // count as a scroll ending.
        var wasScrolling = graphPagerState.isScrollInProgress

        // Reports the settled page once a user scroll of the graph pager ends
        snapshotFlow { graphPagerState.isScrollInProgress to graphPagerState.currentPage }
            .collect { (isScrolling, page) ->
                if (!isScrolling && wasScrolling) {
                    // For example, a drag from page 2 gives emissions like (true, 2) and then
                    // (false, 3), and only the second calls onPagerSwipe(3). A programmatic scroll
                    // of the graph pager also reports here.
                    onPagerSwipe(page)
                }
                // Updated after every emission, so each scroll that ends is reported exactly once.
                wasScrolling = isScrolling
            }
    }

    // The surface's shape comes from withShape, applied to the caller's modifier.
    Surface(
        modifier = modifier
            .withShape(MaterialTheme.shapes.small),
        content = {
            StatisticsGraphPagerContent(
                connection = nestedScrollConnection,
                pagerState = pagerState,
                items = items,
                dateRangePagerState = dateRangePagerState,
                onNavigate = onPagerNavigationClick,
                periodRange = selectedPeriod,
                goalType = selectedGoalType,
                units = units,
                onSelectedGoalTypeChanged = onSelectedGoalTypeChanged,
                showPeriodSelector = showPeriodSelector,
                onSelectedPeriodChanged = onSelectedPeriodChanged,
                graphPagerState = graphPagerState,
                onGoalAchievedClick = onGoalAchievedClick,
                onShowTooltipClick = onShowTooltipClick
            )
        }
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun StatisticsGraphPagerContent(
    connection: NestedScrollConnection?,
    pagerState: PagerState,
    items: PersistentList<StatisticsPerPeriodItem>,
    dateRangePagerState: PagerState,
    onNavigate: (Int) -> Unit,
    periodRange: PeriodRange,
    goalType: GoalType,
    units: Units,
    onSelectedGoalTypeChanged: (GoalType) -> Unit,
    showPeriodSelector: Boolean,
    onSelectedPeriodChanged: (PeriodRange) -> Unit,
    graphPagerState: PagerState,
    onGoalAchievedClick: () -> Unit,
    onShowTooltipClick: () -> Unit
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // Both references are linked to all parent edges, so the two boxes share the same bounds.
        val (backgroundRef, contentRef) = createRefs()

        Box(
            modifier = Modifier.constrainAs(backgroundRef) {
                linkAllTo(parent)
                // fillToConstraints stretches the background to the parent, whose height comes
                // from the content box.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        )

        Box(
            modifier = Modifier.constrainAs(contentRef) {
                linkAllTo(parent)
                // The content spans the parent's width and wraps its height, so the pager sets how
                // tall the whole layout is.
                width = Dimension.matchParent
                height = Dimension.wrapContent
            }
        ) {
            // Pages are driven by graphPagerState, which is the state the swipe watcher reads.
            // Nested scroll is attached only when a connection is given.
            HorizontalPager(
                state = graphPagerState,
                modifier = if (connection != null) Modifier.nestedScroll(connection) else Modifier
            ) { page ->
                val item = items[page]
                // Held per page composition, so it returns to its default when the page leaves
                // composition.
                var dailyGoalInfo by remember { mutableStateOf(StatisticsDailyGoalInfo()) }
                // Stays null until the item's flow emits a value.
                var goalAchieveInfo: GoalAchieveInfo? by remember { mutableStateOf(null) }

                // Keyed on the item, so a new item cancels the old collection and starts
                // collecting from its own flow.
                LaunchedEffect(item) {
                    item.goalAchieveInfoFlow.collect { goalAchieveInfo = it }
                }

                // A tap anywhere on this full-width box copies dailyGoalInfo with isVisible set to
                // false.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { dailyGoalInfo = dailyGoalInfo.copy(isVisible = false) }
                )
            }
        }
    }
}
