/*
 * Shows the activity section of history: a tab bar and a two-page horizontal pager for statistics
 * and insights, wrapped in a freemium lock. ActivityScreen collects the view model's state and
 * one-off effects. It passes any screen type stored in the back stack entry's saved state on to
 * the view model, then hands state and the event callback to ActivityScreenContent. Tab clicks,
 * page swipes and unlock taps go up only as ActivityEvent values; the selected page comes back
 * down through state.selectedType, which drives the pager. Page indices and ActivityType ordinals
 * must stay in the same order so that tabs, pager and events agree.
 */
package tech.torravel.walkfit.features.history.statistics.ui.activity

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_compose_core.utils.rememberNavController
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.components_compose.Scaffold
import tech.torravel.walkfit.components_compose.UnlockPremiumScreen
import tech.torravel.walkfit.components_compose.WalkTabSelector
import tech.torravel.walkfit.core_android.extensions.setResult
import tech.torravel.walkfit.core_compose.extensions.paddingTop
import tech.torravel.walkfit.features.history.statistics.models.enums.ActivityType
import tech.torravel.walkfit.features.history.statistics.ui.activity.model.ActivityEffect
import tech.torravel.walkfit.features.history.statistics.ui.activity.model.ActivityEvent
import tech.torravel.walkfit.features.history.statistics.ui.activity.model.ActivityState
import tech.torravel.walkfit.features.history.statistics.ui.insights.InsightsScreen
import tech.torravel.walkfit.features.history.statistics.ui.statistic.StatisticsScreen
import tech.torravel.walkfit.features.history.statistics.utils.rememberActivityFreemiumProvider
import com.walkfit.weightloss.steptracker.pedometer.R

/**
 * Stateful entry point that connects the view model to navigation and the freemium unlock flow,
 * then renders the stateless content.
 */
@Composable
fun ActivityScreen(
    modifier: Modifier = Modifier,
    model: ActivityViewModel = hiltViewModel(),
) {
    val state by model.state.collectAsState()
    val ctx = LocalContext.current
    val navController = rememberNavController()
    val provider = rememberActivityFreemiumProvider()

    // Keyed on Unit, so it starts once per composition and each effect from the view model is
    // handled a single time, not on every recomposition.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                is ActivityEffect.OpenFreemiumUnlock -> {
                    // The context must resolve to a FragmentActivity; any other host makes this
                    // cast throw.
                    provider.showFreemiumUnlock(
                        activity = ctx.findActivity() as FragmentActivity,
                        navController = navController,
                    )
                }
            }
        }
    }

    LaunchedEffect(Unit) {
        // With no current back stack entry there is nowhere to read a result from, so the effect
        // ends without sending SetScreen.
        val navBackStackEntry = navController.currentBackStackEntry ?: return@LaunchedEffect
        // Clears the stored result once it has been received
        val openInsightsFlow = navBackStackEntry.savedStateHandle.getStateFlow<ActivityType?>(
            key = "KEY_OPEN_INSIGHTS",
            initialValue = ActivityType.Statistics
        ).onEach {
            // Only a non-null value is cleared and forwarded; filterNotNull drops the null that
            // clearing leaves behind.
            if (it != null) {
                navBackStackEntry.setResult("KEY_OPEN_INSIGHTS", null)
            }
        }
            .filterNotNull()
        launch {
            openInsightsFlow.collect { type ->
                currentCoroutineContext().ensureActive()
                // If the key was never set, getStateFlow starts from Statistics, so entering the
                // screen sends SetScreen(Statistics). A later stored Insights value sends
                // SetScreen(Insights).
                model.handleEvent(
                    ActivityEvent.SetScreen(type = type)
                )
            }
        }
    }

    ActivityScreenContent(
        modifier = modifier,
        state = state,
        onEvent = model::handleEvent
    )
}

/**
 * Stateless layout driven only by state and onEvent, which lets the preview render it without a
 * view model.
 */
@Composable
private fun ActivityScreenContent(
    state: ActivityState,
    onEvent: (ActivityEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold(
        modifier = modifier,
        topBar = {}
    ) {
        // When state.isFreemium is true, the unlock prompt is shown over this content, and tapping
        // it sends UnlockClicked through a debounced action.
        UnlockPremiumScreen(
            isFreemium = state.isFreemium,
            message = stringResource(R.string.activity_freemium_message),
            onUnlockClick = rememberDebounceAction { onEvent(ActivityEvent.UnlockClicked) }
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Tabs follow ActivityType declaration order, which is also the pager's page
                // order.
                val tabItems = remember { ActivityType.entries.toPersistentList() }

                WalkTabSelector(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    selected = state.selectedType,
                    items = tabItems,
                    onSelect = { type ->
                        onEvent(ActivityEvent.TabClick(type = type))
                    },
                    itemContent = { item ->
                        stringResource(
                            when (item) {
                                ActivityType.Statistics -> R.string.activity_tab_statistics
                                ActivityType.Insights -> R.string.activity_tab_insights
                            }
                        )
                    }
                )

                // The page count is fixed at 2, one page per ActivityType entry. A new entry needs
                // a matching page here and in the pager branches below.
                val pagerState = rememberPagerState(initialPage = 0) { 2 }

                // Restarts whenever the selected type changes and jumps without animation to the
                // page at that type's ordinal, so a type with ordinal 1 lands on the
                // InsightsScreen page.
                LaunchedEffect(state.selectedType) {
                    pagerState.scrollToPage(state.selectedType.ordinal)
                }

                // snapshotFlow emits the current page at once, and drop(1) skips that first value.
                // After that, every page change becomes a PageSwipe event, whether it comes from a
                // swipe or from the scrollToPage above.
                LaunchedEffect(Unit) {
                    val entries = ActivityType.entries
                    val pageFlow = snapshotFlow { pagerState.currentPage }
                        .drop(1)
                        .mapNotNull { entries[it] }
                    launch {
                        pageFlow.collect {
                            currentCoroutineContext().ensureActive()
                            // The page index is mapped back to a type by indexing entries, so page
                            // 0 reports the first declared ActivityType.
                            onEvent(ActivityEvent.PageSwipe(it))
                        }
                    }
                }

                // Rebuilt whenever state changes, and shared by the pager and StatisticsScreen so
                // both use the same connection.
                val nestedScrollConnection = remember(state) {
                    PagerDefaults.pageNestedScrollConnection(pagerState, Orientation.Horizontal)
                }

                // weight(1f) gives the pager all the column height left below the tabs.
                HorizontalPager(
                    modifier = Modifier
                        .weight(1f)
                        .paddingTop(16.dp),
                    state = pagerState,
                    pageNestedScrollConnection = nestedScrollConnection,
                ) { page ->
                    when (page) {
                        // StatisticsScreen gets the same nested scroll connection the pager uses.
                        0 -> StatisticsScreen(topPadding = true, nestedScrollConnection = nestedScrollConnection)
                        1 -> InsightsScreen()
                    }
                }
            }
        }
    }
}

/**
 * Renders the content with ActivityState.DEFAULT and a no-op handler, so tabs and pages can be
 * checked in isolation.
 */
@Preview
@Composable
private fun ActivityScreenContentPreview() {
    ActivityScreenContent(
        state = ActivityState.DEFAULT,
        onEvent = {}
    )
}
