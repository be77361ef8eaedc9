/*
 * Builds the statistics screen in Compose. A stateful entry point collects the view model's flows
 * as state, shows each emitted error and passes everything to a content composable that takes all
 * its inputs as parameters. The content stacks a period summary card above a graph pager inside a
 * vertically scrolling column. The column is wrapped in pull-to-refresh, with the refresh
 * indicator drawn on top. The pager's current page selects one item, and that item's summary and
 * workout-count flows feed the local state the summary card reads.
 */
package tech.torravel.walkfit.features.statistics.ui.statistic

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import kotlin.time.Duration
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.extensions.statusBarHeight
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_core.data.units.distance.Kilometer
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.GreyThemeSurface
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.core_android.extensions.showError
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.statistics.components.PeriodSummaryInfo
import tech.torravel.walkfit.features.statistics.components.graph.StatisticsGraphPager
import tech.torravel.walkfit.features.statistics.models.PeriodSummaryData
import tech.torravel.walkfit.features.statistics.models.StatisticsPerPeriodItem
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

/**
 * Draws the header content held by StatisticsScreenComposables on a Surface whose shadow follows
 * the theme's medium shape.
 */
@Composable
private fun StatisticsScreenBackdrop(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier.applyShadow(MaterialTheme.shapes.medium),
        content = StatisticsScreenComposables.headerLambda
    )
}

/**
 * Each view model flow is read with collectAsState, so any emission recomposes the content. The
 * pager callbacks capture the latest collected items, so the view model receives the page index
 * together with the list the user currently sees.
 */
@Composable
internal fun StatisticsScreen(
    connection: NestedScrollConnection,
    modifier: Modifier = Modifier,
    viewModel: StatisticsViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    val selectedGoalType by viewModel.goalType.collectAsState()
    val selectedPeriod by viewModel.periodRange.collectAsState()
    val units by viewModel.units.collectAsState()
    val items by viewModel.items.collectAsState()
    val isRefreshing by viewModel.refreshingFlow.collectAsState()

    // Keyed on Unit, so collection starts once and runs until the screen leaves composition. Each
    // error is shown using the context captured above.
    LaunchedEffect(Unit) {
        viewModel.errors.collect { error -> error.showError(context) }
    }
    // The key is Unit and never changes. When onScreenShown actually runs is decided by
    // SideKeyEffect.
    SideKeyEffect(Unit) { viewModel.onScreenShown() }

    StatisticsScreenContent(
        modifier = modifier,
        nestedScrollConnection = connection,
        selectedPeriod = selectedPeriod,
        onSelectedPeriodChange = viewModel::onPeriodRangeSelected,
        selectedGoalType = selectedGoalType,
        onSelectedGoalTypeChange = viewModel::onGoalTypeSelected,
        onShowTooltipClick = viewModel::onShowTooltipClick,
        onGoalAchievedClick = viewModel::onGoalAchievedClick,
        onPagerNavigationClick = { page -> viewModel.onPagerNavigationClick(page, items) },
        onPagerSwipe = { page -> viewModel.onPagerSwipe(page, items) },
        items = items,
        units = units,
        scrollState = viewModel.scrollState,
        isRefreshing = isRefreshing,
        onRefresh = viewModel::refresh,
    )
}

/**
 * Keeps only UI-local state of its own: the summary on display, the workout count and the pager
 * state. The scroll state comes in from the caller, so the scroll position is owned outside this
 * composable.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun StatisticsScreenContent(
    selectedPeriod: PeriodRange,
    onSelectedPeriodChange: (PeriodRange) -> Unit,
    selectedGoalType: GoalType,
    onSelectedGoalTypeChange: (GoalType) -> Unit,
    onShowTooltipClick: () -> Unit,
    onGoalAchievedClick: () -> Unit,
    onPagerNavigationClick: (Int) -> Unit,
    onPagerSwipe: (Int) -> Unit,
    items: PersistentList<StatisticsPerPeriodItem>,
    units: Units,
    scrollState: ScrollState,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier,
    nestedScrollConnection: NestedScrollConnection
) {
    GreyThemeSurface(modifier) {
        // Adding the status bar height to the default offset makes the indicator rest below the
        // status bar instead of behind it.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = { onRefresh() },
            refreshingOffset = statusBarHeight() + PullRefreshDefaults.RefreshingOffset
        )

        // The Box hosts both the column and the indicator so the indicator can overlay the
        // content. The pullRefresh modifier sits on the Box so it receives the scroll that the
        // column's verticalScroll leaves unconsumed at its top.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .pullRefresh(pullRefreshState)
                .fillMaxSize()
        ) {
            // The bottom padding equals the bottom navigation height, so the last content can be
            // scrolled clear of the navigation bar.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(bottom = Dimens.BottomNavigation.height)
                    .fillMaxSize()
            ) {
                // Remembered without keys, so the zero placeholder is chosen from the goal type
                // only on the first composition. After that, the value changes only when the
                // current item's summary flow emits non-null data.
                val summary = remember {
                    mutableStateOf<PeriodSummaryData>(
                        when (selectedGoalType) {
                            GoalType.Steps -> PeriodSummaryData.Steps(0, 0)
                            GoalType.Calories -> PeriodSummaryData.Calories(0.0, 0.0)
                            GoalType.Distance -> PeriodSummaryData.Distance(Kilometer(0.0), Kilometer(0.0))
                            GoalType.Time -> PeriodSummaryData.Time(Duration.ZERO, Duration.ZERO)
                        }
                    )
                }
                // Stays at 0 until the current item's workout-count flow emits.
                val workoutsAmount = remember { mutableIntStateOf(0) }

                // The pageCount lambda reads items on each call, so the pager follows changes in
                // list size.
                val pagerState = rememberPagerState(pageCount = { items.size })

                // The current page is clamped to the list bounds
                val currentItem = remember(pagerState.currentPage, items) {
                    // For example, with 3 items and currentPage 5, the index becomes 2. The value
                    // is recomputed whenever either the page or the list changes.
                    items[pagerState.currentPage.coerceIn(0, items.size - 1)]
                }

                // Keyed on currentItem, so moving to a different item cancels the previous
                // collectors and starts new ones. Until the new flows emit, the old values stay on
                // screen.
                LaunchedEffect(currentItem) {
                    // Two child coroutines let both flows collect at once. A single sequential
                    // collect would never reach the second flow while the first one is still
                    // running.
                    launch {
                        // Null summaries are skipped, so the card keeps the last real value
                        // instead of clearing.
                        currentItem.summaryInfo.filterNotNull().collect { data ->
                            currentCoroutineContext().ensureActive()
                            summary.value = data
                        }
                    }
                    launch {
                        currentItem.workoutsAmount.collect { data ->
                            currentCoroutineContext().ensureActive()
                            workoutsAmount.intValue = data
                        }
                    }
                }

                // Reading the state values here subscribes this composition, so each emission
                // redraws the card.
                PeriodSummaryInfo(
                    data = summary.value,
                    workoutsAmount = workoutsAmount.intValue,
                    units = units,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                )

                // The same pagerState whose currentPage selects currentItem is handed to the graph
                // pager, so swiping or navigating the graph also changes which summary appears
                // above.
                StatisticsGraphPager(
                    selectedGoalType = selectedGoalType,
                    selectedPeriod = selectedPeriod,
                    units = units,
                    items = items,
                    onPagerNavigationClick = onPagerNavigationClick,
                    onSelectedGoalTypeChange = onSelectedGoalTypeChange,
                    onShowTooltipClick = onShowTooltipClick,
                    onGoalAchievedClick = onGoalAchievedClick,
                    onPagerSwipe = onPagerSwipe,
                    onSelectedPeriodChange = onSelectedPeriodChange,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    navigationPagerState = pagerState,
                    nestedScrollConnection = nestedScrollConnection
                )
            }

            // The indicator is a later child with zIndex 2, so it is drawn above the scrolling
            // column and centered at the top.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier
                    .zIndex(2f)
                    .align(Alignment.TopCenter)
            )
        }
    }
}
