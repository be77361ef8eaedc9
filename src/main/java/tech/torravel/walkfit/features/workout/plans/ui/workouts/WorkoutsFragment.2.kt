/*
 * Shows a two-tab screen for workout plans and challenges, keeping a tab selector and a horizontal
 * pager in sync through the view model. WorkoutsScreen collects the model's state and listens on
 * the current back stack entry's saved state for a requested tab, forwarding it as SetScreen.
 * WorkoutsScreenContent draws the tabs and the pager. Tab clicks send TabClick, swipes send
 * PageSwipe, and a change in selectedTabType animates the pager to that page. The challenges page
 * is drawn by a provider obtained through a Hilt entry point on the hosting activity.
 */
package tech.torravel.walkfit.features.workout.plans.ui.workouts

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
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.walkfit.weightloss.steptracker.pedometer.R

import dagger.hilt.EntryPoints

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import tech.torravel.fitapps_compose_core.utils.currentNavController
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.components_compose.Scaffold
import tech.torravel.walkfit.components_compose.WalkTabSelector
import tech.torravel.walkfit.core_android.extensions.setResult
import tech.torravel.walkfit.core_compose.extensions.horizontalPadding
import tech.torravel.walkfit.features.workout.plans.di.ActivityToolsEntryPoint
import tech.torravel.walkfit.features.workout.plans.ui.plans.PlansListScreen
import tech.torravel.walkfit.features.workout.plans.ui.workouts.model.WorkoutTabType
import tech.torravel.walkfit.features.workout.plans.ui.workouts.model.WorkoutsEvent
import tech.torravel.walkfit.features.workout.plans.ui.workouts.model.WorkoutsState

@Composable
fun WorkoutsScreen(modifier: Modifier = Modifier, model: WorkoutsViewModel = hiltViewModel()) {
    val state by model.state.collectAsState()
    val navController = currentNavController()
    // Runs once when the screen enters composition, so it reads the back stack entry current at
    // that moment.
    LaunchedEffect(Unit) {
        val entry = navController.currentBackStackEntry
        if (entry != null) {
            // With no stored value the flow starts at the Workouts default, so the first entry
            // still emits Workouts and sends SetScreen(Workouts).
            val resultFlow = entry.savedStateHandle
                .getStateFlow<WorkoutTabType?>("KEY_OPEN_WORKOUTS", WorkoutTabType.Workouts)
                .onEach { value ->
                    // Clear the consumed result so it is delivered only once
                    if (value != null) {
                        entry.setResult("KEY_OPEN_WORKOUTS", null)
                    }
                }
                .filterNotNull()
            // The collection lives in the effect's scope and is cancelled when WorkoutsScreen
            // leaves composition.
            launch {
                resultFlow.collect { selectedTabType ->
                    currentCoroutineContext().ensureActive()
                    model.handleEvent(WorkoutsEvent.SetScreen(selectedTabType))
                }
            }
        }
    }
    // The state flows down to the content, and every event goes back to the same model's
    // handleEvent.
    WorkoutsScreenContent(state = state, onEvent = model::handleEvent, modifier = modifier)

}

@Composable
fun WorkoutsScreenContent(
    state: WorkoutsState,
    onEvent: (WorkoutsEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold(
        modifier = modifier,
        title = { navWorkoutsTitle() }
    ) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Tabs follow enum declaration order, which must match the pager pages because a tab's
            // ordinal is used as its page index.
            val tabs = remember { WorkoutTabType.entries.toPersistentList() }
            WalkTabSelector(
                tabs = tabs,
                selectedTab = state.selectedTabType,
                onTabSelected = { newTab -> onEvent(WorkoutsEvent.TabClick(tab = newTab)) },
                tabTitle = { type ->
                    stringResource(
                        when (type) {
                            WorkoutTabType.Workouts -> R.string.workouts_title
                            WorkoutTabType.Challenges -> R.string.challenges_title
                        }
                    )
                },
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            // The entry point is looked up on the activity found from the current context on each
            // recomposition, but remember keeps only the first provider.
            val entryPoint =
                EntryPoints.get(LocalContext.current.findActivity(), ActivityToolsEntryPoint::class.java)
            val challengesFeatureProvider = remember { entryPoint.challengesFeatureProvider }


            // The page count is fixed at 2, matching the two WorkoutTabType entries and the two
            // branches of the pager content.
            val pagerState = rememberPagerState(
                initialPage = 0,
                pageCount = { 2 }
            )
            // Restarts whenever selectedTabType changes. For example, Challenges has ordinal 1, so
            // the pager scrolls to page 1.
            LaunchedEffect(state.selectedTabType) {
                pagerState.animateScrollToPage(page = state.selectedTabType.ordinal)
            }
            LaunchedEffect(Unit) {
                // drop(1) skips the initial page value, so composing the screen does not report a
                // swipe. Each later page index is mapped to the enum entry at that position.
                val pageTypes = snapshotFlow { pagerState.currentPage }
                    .drop(1)
                    .mapNotNull { page -> WorkoutTabType.entries[page] }
                launch {
                    pageTypes.collect { pageType ->
                        currentCoroutineContext().ensureActive()
                        // Pages reached by the animateScrollToPage above also change currentPage,
                        // so they are reported here as well, not only user swipes.
                        onEvent(WorkoutsEvent.PageSwipe(tab = pageType))
                    }
                }
            }
            // The connection is rebuilt whenever state changes and is shared by the pager and the
            // plans list.
            val nestedScrollConnection = remember(state) {
                PagerDefaults.pageNestedScrollConnection(
                    state = pagerState,
                    orientation = Orientation.Horizontal
                )
            }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .weight(1f)
                    .horizontalPadding(12),
                pageNestedScrollConnection = nestedScrollConnection
            ) { index ->
                when (index) {
                    // Page 0 shows the plans list without its manage-schedule button and passes it
                    // the pager's nested scroll connection.
                    0 -> PlansListScreen(
                        showManageScheduleButton = false,
                        nestedScrollConnection = nestedScrollConnection,
                        modifier = Modifier.fillMaxSize()
                    )

                    1 -> {
                        challengesFeatureProvider.Content(modifier = Modifier.fillMaxSize())
                    }
                }
            }
        }
    }
}

/**
 * Previews the content with the Workouts tab selected and events ignored.
 */
@Preview
@Composable
private fun WorkoutsScreenContentPreview() {
    WorkoutsScreenContent(
        state = WorkoutsState(
            selectedTabType = WorkoutTabType.Workouts
        ),
        onEvent = {}
    )
}
