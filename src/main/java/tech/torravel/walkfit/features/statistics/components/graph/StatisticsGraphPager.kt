/*
 * Lays out a statistics card in which three horizontal pagers share one list of period items: an
 * empty navigation pager stretched behind the content, a strip of navigation tabs, and the 185dp
 * graph pager. The navigation pager's current page picks the item whose goal-achievement header
 * and y-axis labels are shown. The graph pager draws a GraphPageItem for each page, together with
 * that page's neighbours. A single dailyGoalState is shared by the header popup and every graph
 * page. Goal type, period and page changes are not stored here; they go to the caller through the
 * callbacks.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.flow.filterNotNull
import tech.torravel.fitapps_compose_core.extensions.linkToEdges
import tech.torravel.fitapps_compose_core.extensions.noRippleClickable
import tech.torravel.fitapps_compose_foundation.PagersSyncronizer
import tech.torravel.fitapps_compose_material2.theme.extra.extraColors
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.HorizontalDivider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.features.statistics.components.PeriodSelector
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.statistics.models.StatisticsPerPeriodItem
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

/**
 * navigationPagerState may be passed in so the caller can read or drive the page that picks the
 * shown item; by default it has one page per item. The navigation and graph pagers use
 * reverseLayout, so page 0 sits at the end of the row and swiping toward the start moves to higher
 * pages.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun StatisticsGraphPager(
    selectedGoalType: GoalType,
    selectedPeriod: PeriodRange,
    units: Units,
    items: PersistentList<StatisticsPerPeriodItem>,
    onSelectedGoalTypeChange: (GoalType) -> Unit,
    onShowTooltipClick: () -> Unit,
    onGoalAchievedClick: () -> Unit,
    onPagerNavigationClick: (index: Int) -> Unit,
    onPagerSwipe: (page: Int) -> Unit,
    onSelectedPeriodChange: (PeriodRange) -> Unit,
    modifier: Modifier = Modifier,
    navigationPagerState: PagerState = rememberPagerState { items.size },
    nestedScrollConnection: NestedScrollConnection? = null
) {
    // Separate states for the graph pages and for the GraphPagerNavigation strip, each with one
    // page per item.
    val mainPagerState = rememberPagerState { items.size }
    val graphPagerState = rememberPagerState { items.size }
    // Taken from the first item and recomputed only when the items list changes; it is null for an
    // empty list.
    val periodRange = remember(items) { items.firstOrNull()?.periodRange }

    // All three pager states are handed to PagersSyncronizer together with periodRange, in the
    // order navigation, main, graph.
    PagersSyncronizer(
        periodRange,
        arrayOf(navigationPagerState, mainPagerState, graphPagerState)
    )

    // Reports the current page once a scroll of the graph pager has ended.
    LaunchedEffect(Unit) {
        // Despite its name, wasSettled holds the previous isScrollInProgress value. If the effect
        // starts during a scroll, it starts as true, so the end of that scroll is still reported.
        var wasSettled = mainPagerState.isScrollInProgress
        // snapshotFlow emits only when the pair changes. For example, (true, 2) followed by
        // (false, 3) reports page 3. A page change with no scroll, such as (false, 3) followed by
        // (false, 4), reports nothing.
        snapshotFlow { mainPagerState.isScrollInProgress to mainPagerState.currentPage }
            .collect { (scrolling, page) ->
                if (!scrolling && wasSettled) {
                    onPagerSwipe(page)
                }
                // Kept for the next emission, so a report fires only on a true-to-false
                // transition.
                wasSettled = scrolling
            }
    }

    // The caller's modifier comes first, then the content is clipped to the theme's small shape.
    Surface(
        modifier = modifier.clip(MaterialTheme.shapes.small)
    ) {
        // Both children are linked to all parent edges, so they overlap. The column sets the
        // card's height, and the navigation pager, declared first and drawn beneath, fills that
        // whole area.
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {

            val (navigationRef, graphRef) = createRefs()
            // A connection from the caller wins; otherwise the default horizontal page connection
            // for the navigation pager is used.
            val connection = nestedScrollConnection ?: PagerDefaults.pageNestedScrollConnection(
                navigationPagerState,
                Orientation.Horizontal,
            )

            // The page content is empty. This pager only takes swipes over the card and supplies
            // currentPage for the item shown below.
            HorizontalPager(
                state = navigationPagerState,
                modifier = Modifier
                    .constrainAs(navigationRef) {
                        linkToEdges(parent)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                reverseLayout = true,
                pageNestedScrollConnection = connection
            ) {
            }

            Column(
                modifier = Modifier.constrainAs(graphRef) {
                    linkToEdges(parent)
                    width = Dimension.matchParent
                    height = Dimension.wrapContent
                }
            ) {
                // A fixed 48dp strip driven by graphPagerState. The click callback is passed
                // straight through.
                GraphPagerNavigation(
                    items = items,
                    onPagerNavigationClick = onPagerNavigationClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .requiredHeight(48.dp),
                    state = graphPagerState,
                )
                HorizontalDivider()

                // Recomputed when the page or the list changes. coerceIn keeps the index inside
                // the list; for example, with page 4 and a list shrunk to 3 items, index 2 is
                // used.
                val item = remember(navigationPagerState.currentPage, items) {
                    items[
                        navigationPagerState.currentPage.coerceIn(
                            minimumValue = 0,
                            maximumValue = items.size - 1
                        )
                    ]
                }

                // A Box so that PeriodSelector can overlay the top-right corner of the graph row.
                Box {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp)
                    ) {
                        val extraColors = MaterialTheme.colors.extraColors<WalkExtraColors>()
                        Column(modifier = Modifier.weight(1f)) {
                            // dailyGoalState is shared by the popup and every graph page.
                            // The popup's show progress crossfades the two header views. For example, at 0.25
                            // the popup is shown and the achievement info is drawn at alpha 0.75.
                            // At 0 only the info shows, and at 1 only the popup.
                            val dailyGoalState = remember { mutableStateOf(StatisticsDailyGoalInfo()) }
                            // The height follows font scale: 64sp becomes 64dp at scale 1, giving
                            // 72dp in total, and 83.2dp at scale 1.3, giving 91.2dp.
                            // BoxWithConstraints supplies maxHeight to the popup.
                            BoxWithConstraints(
                                modifier = Modifier
                                    .height(with(LocalDensity.current) { 64.sp.toDp() } + 8.dp)
                                    .fillMaxWidth()
                            ) {
                                // The popup is composed only while showAnimator is above 0. onHide
                                // replaces the state with a copy whose show is false, keeping the
                                // other fields.
                                if (dailyGoalState.value.showAnimator.value > 0.0f) {
                                    StatisticsDailyGoalInfoPopup(
                                        periodRange = selectedPeriod,
                                        maxHeight = maxHeight,
                                        units = units,
                                        selectedDailyGoalInfoState = dailyGoalState,
                                        onHide = { dailyGoalState.value = dailyGoalState.value.copy(show = false) },
                                    )
                                }
                                // The flow restarts when item changes. Until its first emission
                                // the value is null and no achievement info is drawn.
                                val goalAchieveInfo by item.goalAchievedInfo.collectAsState(initial = null)
                                // The info's alpha falls as the popup shows. Tapping it calls
                                // onGoalAchievedClick without a ripple.
                                if (dailyGoalState.value.showAnimator.value < 1.0f) {
                                    goalAchieveInfo?.let { info ->
                                        GoalAchievementInfo(
                                            info.achievedDays,
                                            info.totalDays,
                                            info.performData,
                                            selectedPeriod,
                                            Modifier
                                                .align(Alignment.CenterStart)
                                                .alpha(1.0f - dailyGoalState.value.showAnimator.value)
                                                .noRippleClickable(onClick = onGoalAchievedClick)
                                        )
                                    }
                                }
                            }

                            // The colour is read during composition so the draw lambda does not
                            // need theme access.
                            val lineColor = extraColors.divider
                            // After the pages are drawn, 1dp vertical lines are painted at the
                            // left (x = 0) and right (x = width) edges. Each page receives its own
                            // item, the items at page + 1 and page - 1 (null past either end), the
                            // currently selected item, and dailyGoalState with a setter that
                            // replaces it.
                            HorizontalPager(
                                state = mainPagerState,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(185.dp)
                                    .drawWithContent {
                                        drawContent()
                                        drawLine(
                                            color = lineColor,
                                            start = Offset.Zero,
                                            end = Offset(0.0f, size.height),
                                            strokeWidth = 1.dp.toPx()
                                        )
                                        drawLine(
                                            color = lineColor,
                                            start = Offset(size.width, 0.0f),
                                            end = Offset(size.width, size.height),
                                            strokeWidth = 1.dp.toPx()
                                        )
                                    },
                                reverseLayout = true
                            ) { page ->
                                GraphPageItem(
                                    items[page],
                                    items.getOrNull(page + 1),
                                    items.getOrNull(page - 1),
                                    item,
                                    dailyGoalState,
                                    { dailyGoalState.value = it },
                                    onShowTooltipClick,
                                    Modifier.fillMaxSize()
                                )
                            }
                        }

                        // The filtered flow is remembered per item so it is not rebuilt on each
                        // recomposition. The axis starts as an empty set until the first non-null
                        // value arrives.
                        val yAxisValues by remember(item) { item.yAxisValues.filterNotNull() }
                            .collectAsState(initial = persistentSetOf())
                        // The axis matches the 185dp graph height and is aligned to the row's
                        // bottom, so its 20dp bottom padding lines its labels up with the pages.
                        // Its 54dp width is left over after the weighted graph column.
                        GraphYAxis(
                            yAxisValues,
                            Modifier
                                .height(185.dp)
                                .width(54.dp)
                                .align(Alignment.Bottom)
                                .padding(start = 4.dp, end = 4.dp, bottom = 20.dp)
                        )
                    }
                    // Overlaid at the top end of the Box, 30% of its width, inside 8dp of padding.
                    PeriodSelector(
                        selected = selectedPeriod,
                        onSelectedPeriodChange = onSelectedPeriodChange,
                        modifier = Modifier
                            .padding(8.dp)
                            .fillMaxWidth(0.3f)
                            .align(Alignment.TopEnd)
                    )
                }

                // The legend depends only on the selected period, goal type and units, not on the
                // current page.
                GraphLegend(
                    periodRange = selectedPeriod,
                    goalType = selectedGoalType,
                    units = units,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 24.dp, bottom = 20.dp)
                        .padding(horizontal = 16.dp)
                )
                // A full-width 32dp selector at the bottom of the card that reports choices
                // through onSelectedGoalTypeChange.
                GoalTypeSelector(
                    selectedGoalType = selectedGoalType,
                    onSelectedGoalTypeChange = onSelectedGoalTypeChange,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth()
                        .height(32.dp)
                )
            }
        }
    }
}
