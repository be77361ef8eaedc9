/*
 * Shows a two-tab screen that switches between a workout plans list and a challenges list, either
 * by tapping a tab selector or by swiping a horizontal pager. The view model's state decides the
 * selected tab. Tab clicks, page swipes and tab results passed back through the navigation back
 * stack entry all arrive at the view model as events. The pager is then animated to follow the
 * state. Because of this loop, the selector and the pager stay in step whichever one the user
 * touches.
 */
package tech.torravel.walkfit.ui.workouts

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import tech.torravel.fitapps_compose_core.utils.currentNavController
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkTabSelector
import tech.torravel.walkfit.components_compose.greyScaffold
import tech.torravel.walkfit.core_android.extensions.setResult
import tech.torravel.walkfit.core_compose.extensions.drawTopFadeOutGradient
import tech.torravel.walkfit.features.challenges.ui.list.ChallengesListRoute
import tech.torravel.walkfit.features.workout_plan.ui.list.PlansListRoute
import tech.torravel.walkfit.ui.workouts.model.WorkoutTabType
import tech.torravel.walkfit.ui.workouts.model.WorkoutsEvent
import tech.torravel.walkfit.ui.workouts.model.WorkoutsState

/**
 * Wires the view model to the stateless content and listens on the current back stack entry's
 * saved state for a requested tab.
 */
@Composable
fun WorkoutsScreen(
    modifier: Modifier = Modifier,
    model: WorkoutsViewModel = hiltViewModel(),
) {
    val state by model.state.collectAsState()

    val navController = currentNavController()

    // If there is no current back stack entry, the effect ends at once and no tab requests are
    // ever observed.
    LaunchedEffect(Unit) {
        val backStackEntry = navController.currentBackStackEntry ?: return@LaunchedEffect
        // A tab passed back as a result is consumed once, then cleared
        val resultStateFlow = backStackEntry.savedStateHandle
            .getStateFlow<WorkoutTabType?>("KEY_OPEN_WORKOUTS", WorkoutTabType.Workouts)
            .onEach { nullable ->
                nullable ?: return@onEach
                // Only non-null values are cleared here. A null that results from this clearing
                // returns early and is then dropped by filterNotNull, so each request reaches the
                // view model once. Because the flow's initial value is Workouts, the first
                // collection without a stored value emits Workouts once.
                backStackEntry.setResult("KEY_OPEN_WORKOUTS", null as WorkoutTabType?)
            }
            .filterNotNull()
        launch {
            resultStateFlow.collect { result ->
                currentCoroutineContext().ensureActive()
                // The requested tab is passed on as SetScreen and not applied directly, so the
                // selection stays in view-model state.
                model.handleEvent(WorkoutsEvent.SetScreen(result))
            }
        }
    }

    WorkoutsScreenContent(
        state = state,
        onTabSelected = model::handleEvent,
        modifier = modifier,
    )
}

/**
 * Stateless part of the screen: it renders from the given state and reports user actions only
 * through onTabSelected.
 */
@Composable
fun WorkoutsScreenContent(
    state: WorkoutsState,
    onTabSelected: (WorkoutsEvent) -> Unit,
    modifier: Modifier,
) {
    greyScaffold(
        modifier = modifier,
        topBar = {},
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The `when` below has one branch for each entry, so the selector, the pager page
            // count and the page mapping all assume exactly these two entries.
            val tabs = remember { WorkoutTabType.entries.toPersistentList() }
            WalkTabSelector(
                items = tabs,
                selectedTab = state.selectedTabType,
                onTabClick = { tab -> onTabSelected(WorkoutsEvent.TabClick(tab)) },
                textBuilder = { workoutTabType ->
                    stringResource(
                        when (workoutTabType) {
                            WorkoutTabType.Workouts -> R.string.workouts_title
                            WorkoutTabType.Challenges -> R.string.challenges_title
                        }
                    )
                },
                modifier = Modifier.padding(horizontal = 16.dp),
            )

            // The page index equals the tab's ordinal, so pages are matched to tabs by the
            // declaration order of the entries.
            val pagerState = rememberPagerState(pageCount = { WorkoutTabType.entries.size })

            // This effect restarts whenever the selected tab changes, which cancels any scroll
            // animation that is still running.
            LaunchedEffect(state.selectedTabType) {
                pagerState.animateScrollToPage(state.selectedTabType.ordinal)
            }

            LaunchedEffect(Unit) {
                // drop(1) skips the page current at start-up. The programmatic scroll above also
                // changes currentPage, so a tab click is followed by a PageSwipe event for the
                // same tab.
                val swipedTabs = snapshotFlow { pagerState.currentPage }
                    .drop(1)
                    .mapNotNull(WorkoutTabType.entries::get)
                launch {
                    swipedTabs.collect { tab ->
                        currentCoroutineContext().ensureActive()
                        onTabSelected(WorkoutsEvent.PageSwipe(tab))
                    }
                }
            }

            // One connection is shared by the pager and the plans list, so nested scrolling in
            // that list cooperates with horizontal paging.
            val nestedScrollConnection = PagerDefaults.pageNestedScrollConnection(pagerState, Orientation.Horizontal)

            // weight(1f) gives the pager all the height left below the tab selector.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .weight(1f)
                    .drawTopFadeOutGradient(height = 12f),
                pageNestedScrollConnection = nestedScrollConnection,
            ) { page ->
                when (page) {
                    // Only pages 0 and 1 exist because the page count equals the number of tab
                    // entries.
                    0 -> PlansListRoute(
                        nestedScrollConnection = nestedScrollConnection,
                        modifier = Modifier.fillMaxSize(),
                    )

                    1 -> ChallengesListRoute(
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
    }
}
