/*
 * Shows the workout plans page and connects it to PlansListViewModel. The route gets the model and
 * the navigation tools through Hilt entry points, sends ScreenLoad once, and turns each effect
 * into a navigator call or a NavController move. State flows from model.state into
 * PlansListContent, which picks a spinner, an error placeholder or the list. Every user action
 * comes back as a PlansListEvent through one onEvent callback.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import dagger.hilt.EntryPoints
import tech.torravel.fitapps_core_android.extention.toEntryPointContext
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.ErrorPlaceHolder
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.features.workout_plan.di.ToolsEntryPoint
import tech.torravel.walkfit.features.workout_plan.di.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.features.workout_plan.ui.list.components.PlanCard
import tech.torravel.walkfit.features.workout_plan.ui.list.components.RecentActivitiesItem
import tech.torravel.walkfit.features.workout_plan.ui.list.components.WorkoutProgramCard
import tech.torravel.walkfit.features.workout_plan.ui.list.model.ListItem
import tech.torravel.walkfit.features.workout_plan.ui.list.model.PlansListEffect
import tech.torravel.walkfit.features.workout_plan.ui.list.model.PlansListEvent
import tech.torravel.walkfit.features.workout_plan.ui.list.model.PlansListState
import tech.torravel.walkfit.features.workout_plan.ui.list.model.RecentActivities
import tech.torravel.walkfit.features.workout_plan.ui.list.model.WorkoutListItem

/**
 * The plans page of the Workouts tab: recent activities, then the plans by category. Builds its
 * view model through the feature's entry point and carries out its effects with the activity's
 * navigators.
 */
@Composable
fun PlansListRoute(
    nestedScrollConnection: NestedScrollConnection,
    modifier: Modifier = Modifier,
) {
    // Resolved on each recomposition; the result serves both entry point lookups and the
    // NavController search for the history screen.
    val activity = LocalContext.current.toEntryPointContext()
    // viewModel returns the instance that the current ViewModelStoreOwner already holds, so the
    // factory matters only on the first call; later recompositions build a factory that goes
    // unused.
    val model: PlansListViewModel = viewModel(
        factory = AssistedViewModelFactory(
            EntryPoints.get(activity.applicationContext, ViewModelFactoryEntryPoint::class.java),
        ),
    )
    // remember keeps the tools across recompositions, so this lookup runs only when the route
    // enters composition.
    val tools = remember { EntryPoints.get(activity, ToolsEntryPoint::class.java) }

    // Keyed on Unit, this block starts when the route enters composition and is cancelled when it
    // leaves; if the route returns, ScreenLoad is sent again and collection restarts.
    LaunchedEffect(Unit) {
        model.handleEvent(PlansListEvent.ScreenLoad)
        // collect suspends for as long as this block lives, so nothing placed after it would run.
        // Workout and indoor summaries both open through navigateToWorkout with the id, while a
        // free walk uses navigateToDetails.
        model.effects.collect { effect ->
            when (effect) {
                is PlansListEffect.OpenPlan -> tools.getPlansNavigator().openPlanDetails(effect.plan)
                is PlansListEffect.OpenWorkoutProgram -> tools.getPlansNavigator().openCategory(effect.category)
                is PlansListEffect.OpenWorkoutSummary -> tools.getHistoryNavigator().navigateToWorkout(effect.id)
                is PlansListEffect.OpenIndoorSummary -> tools.getHistoryNavigator().navigateToWorkout(effect.id)
                is PlansListEffect.OpenFreeWalkSummary -> tools.getHistoryNavigator().navigateToDetails(effect.id)
                // History goes through no navigator: the NavController of nav_host_fragment is
                // found from the entry point context instead.
                PlansListEffect.OpenActivityHistory -> activity.findNavController(R.id.nav_host_fragment)
                    .navigateIfExists(id = R.id.historyActivityListFragment)
            }
        }
    }

    val state by model.state.collectAsState()
    // The content gets plain state and a callback with no view model, so it can also run in
    // previews or tests.
    PlansListContent(
        state = state,
        nestedScrollConnection = nestedScrollConnection,
        onEvent = model::handleEvent,
        modifier = modifier,
    )
}

@Composable
private fun PlansListContent(
    state: PlansListState,
    nestedScrollConnection: NestedScrollConnection,
    onEvent: (PlansListEvent) -> Unit,
    modifier: Modifier,
) {
    // The Box centres the spinner and placeholders. The nested scroll connection is attached only
    // to the Data list, so the parent gets scroll deltas only while the list is shown.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        when (val data = state.state) {
            PlansListState.State.Loading -> CircularProgressIndicator()

            // Both errors retry by downloading the plans again.
            PlansListState.State.ContentError -> ErrorPlaceHolder(
                title = stringResource(R.string.error_common),
                message = stringResource(R.string.error_working_on_the_problem_message),
                modifier = Modifier.fillMaxSize(),
                onClick = { onEvent(PlansListEvent.DownloadPlanClick) },
            )

            // Differs from the branch above only in its title and message strings.
            PlansListState.State.NetworkError -> ErrorPlaceHolder(
                title = stringResource(R.string.error_no_network),
                message = stringResource(R.string.error_no_connection_message),
                modifier = Modifier.fillMaxSize(),
                onClick = { onEvent(PlansListEvent.DownloadPlanClick) },
            )

            is PlansListState.State.Data -> LazyColumn(
                modifier = Modifier.fillMaxSize().nestedScroll(nestedScrollConnection),
                verticalArrangement = Arrangement.spacedBy(32.dp),
                contentPadding = PaddingValues(vertical = 12.dp),
            ) {
                // Keys from ListItem::key keep each row's state when items move. A key used twice
                // makes LazyColumn throw, so keys must be unique across the list.
                items(data.items, key = ListItem::key) { item -> PlansListItem(item, onEvent) }
            }
        }
    }
}

@Composable
private fun PlansListItem(item: ListItem, onEvent: (PlansListEvent) -> Unit) {
    // A Program card's total sums the workouts of all its training plans, e.g. plans of 5 and 7
    // workouts give 12, shown against completedWorkoutCount.
    when (item) {
        is RecentActivities -> RecentActivitiesItem(
            data = item,
            onSeeAllClick = { onEvent(PlansListEvent.SeeAllClick) },
            onActivityClick = { onEvent(PlansListEvent.RecentActivityClick(it.activityInfo)) },
            modifier = Modifier.fillMaxWidth(),
        )

        is WorkoutListItem.Program -> WorkoutProgramCard(
            programName = item.category.name,
            completed = item.completedWorkoutCount,
            total = item.trainingPlans.sumOf { it.workouts.size },
            imageUrl = item.category.preview,
            onClick = { onEvent(PlansListEvent.ProgramClick(item)) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )

        is WorkoutListItem.TrainingPlanCategoryItem -> Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = item.category.name,
                style = MaterialTheme.typography.h6,
                maxLines = 1,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            )
            // Each category scrolls sideways inside the vertical list; contentPadding insets the
            // first and last card by 16 dp without clipping the rest while scrolling.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                contentPadding = PaddingValues(horizontal = 16.dp),
            ) {
                // Cards are keyed by plan id, so ids must be unique within one category; each card
                // is 240 dp wide.
                items(item.trainingPlans, key = { it.plan.id }) { plan ->
                    PlanCard(
                        data = plan,
                        onClick = { onEvent(PlansListEvent.PlanItemClick(plan)) },
                        modifier = Modifier.width(240.dp),
                    )
                }
            }
        }
    }
}
