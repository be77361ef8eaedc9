/*
 * Hosts a two-tab activity area that switches between a statistics page and an insights page.
 * ActivityScreen collects state from ActivityViewModel and forwards events to it, and it also
 * turns a navigation result into a tab switch. ActivityScreenContent keeps the tab selector and
 * the horizontal pager in step in both directions. The selected ActivityType in state drives the
 * pager, and pager swipes are reported back as events.
 */
package tech.torravel.walkfit.features.statistics.ui.activity

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.utils.rememberNavController
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkTabSelector
import tech.torravel.walkfit.components_compose.greyScaffold
import tech.torravel.walkfit.core_android.extensions.setResult
import tech.torravel.walkfit.core_compose.extensions.drawTopFadeOutGradient
import tech.torravel.walkfit.features.statistics.models.enums.ActivityType
import tech.torravel.walkfit.features.statistics.ui.activity.model.ActivityEvent
import tech.torravel.walkfit.features.statistics.ui.activity.model.ActivityState
import tech.torravel.walkfit.features.statistics.ui.insights.InsightsScreen
import tech.torravel.walkfit.features.statistics.ui.statistic.StatisticsScreen

@Composable
fun ActivityScreen(
    modifier: Modifier = Modifier,
    viewModel: ActivityViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsState()

    val rootNavController = rememberNavController()
    // Keyed on Unit, so this runs once when the screen enters composition. The back stack entry is
    // read only at that moment, and if it is null no result is observed.
    LaunchedEffect(Unit) {
        // The "KEY_OPEN_INSIGHTS" entry in the saved state handle carries an ActivityType from
        // another destination. getStateFlow starts at null when no value is stored.
        rootNavController.currentBackStackEntry
            ?.let { navBackStackEntry ->
                val isInsightsScreenFlow = navBackStackEntry.savedStateHandle
                    .getStateFlow<ActivityType?>("KEY_OPEN_INSIGHTS", null)

                launch {
                    isInsightsScreenFlow
                        .onEach {
                            // Clear the consumed result so it is delivered only once
                            if (it != null) {
                                navBackStackEntry.setResult("KEY_OPEN_INSIGHTS", null)
                            }
                        }
                        .filterNotNull()
                        .collect {
                            currentCoroutineContext().ensureActive()
                            // A delivered type goes through the same SetScreen event as a tab
                            // click, so the pager follows it via state.selectedType.
                            viewModel.handleEvent(ActivityEvent.SetScreen(it))
                        }
                }
            }
    }

    ActivityScreenContent(
        state = state,
        onEvent = viewModel::handleEvent,
        modifier = modifier
    )
}

@Composable
fun ActivityScreenContent(
    state: ActivityState,
    onEvent: (ActivityEvent) -> Unit,
    modifier: Modifier
) {
    // topBarTitleLambda is passed as given to the scaffold's top bar.
    greyScaffold(
        modifier = modifier,
        topBar = topBarTitleLambda
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The list is remembered so it is built from ActivityType.entries once and not on
            // every recomposition.
            val tabsList = remember { ActivityType.entries.toPersistentList() }

            WalkTabSelector(
                items = tabsList,
                selectedTab = state.selectedType,
                onTabClick = { onEvent(ActivityEvent.SetScreen(it)) },
                textBuilder = { item ->
                    stringResource(
                        id = when (item) {
                            ActivityType.Statistics -> R.string.statistic_statistics
                            ActivityType.Insights -> R.string.statistic_insights
                        }
                    )
                },
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            // The page count equals the number of ActivityType entries, so each page index maps to
            // the type with that ordinal.
            val pagerState = rememberPagerState(
                pageCount = { ActivityType.entries.size }
            )

            // Because this effect is keyed on selectedType, it restarts on every change, and a
            // newer selection cancels an animation still in progress. For example, selecting
            // Insights scrolls to that entry's ordinal.
            LaunchedEffect(state.selectedType) {
                pagerState.animateScrollToPage(state.selectedType.ordinal)
            }

            // snapshotFlow emits the current page first. drop(1) skips it so that opening the
            // screen sends no PageSwipe for the starting page. Later page changes, including those
            // caused by the animation above, are sent as PageSwipe.
            LaunchedEffect(Unit) {
                launch {
                    snapshotFlow { pagerState.currentPage }
                        .drop(1)
                        .mapNotNull { page ->
                            ActivityType.entries[page]
                        }
                        .collect { pageType ->
                            currentCoroutineContext().ensureActive()
                            onEvent(ActivityEvent.PageSwipe(pageType))
                        }
                }
            }

            // The same connection goes to the pager and into StatisticsScreen, so nested scrolling
            // on that page coordinates with horizontal paging.
            val nestedScrollConnection = PagerDefaults.pageNestedScrollConnection(pagerState, Orientation.Horizontal)

            // The pager takes the Column's remaining height below the tabs, and its top edge fades
            // out over 16dp.
            HorizontalPager(
                state = pagerState,
                pageNestedScrollConnection = nestedScrollConnection,
                pageContent = { page ->
                    when (page) {
                        // Page indices here must match the ActivityType ordinals used above, so
                        // page 0 is the type shown as Statistics. Changing the enum order without
                        // changing this mapping would put the wrong page under each tab.
                        0 -> StatisticsScreen(nestedScrollConnection)

                        1 -> InsightsScreen()

                        else -> Unit
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .drawTopFadeOutGradient(with(LocalDensity.current) { 16.dp.toPx() })
            )
        }
    }
}
