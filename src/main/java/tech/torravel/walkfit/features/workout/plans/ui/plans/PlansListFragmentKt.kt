/*
 * Renders the workout plans list screen, which shows a list of workout programs and rows of
 * training plans. PlansListScreen obtains the view model and a navigator taken from the hosting
 * activity through a Hilt entry point. It sends a ScreenLoad event, routes the view model's
 * one-off effects to navigation, and passes the collected state to PlansListScreenContent.
 * PlansListScreenContent picks a loading, error or data view from that state. The data view is
 * GeneralList, which draws either a program card or a PlansList horizontal row for each item; user
 * clicks travel back as PlansListEvent values through the same onEvent handler.
 */
package tech.torravel.walkfit.features.workout.plans.ui.plans

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dagger.hilt.EntryPoints
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.workout.plans.di.ActivityToolsEntryPoint
import tech.torravel.walkfit.features.workout.plans.ui.components.PlanCard
import tech.torravel.walkfit.features.workout.plans.ui.components.WorkoutProgramCard
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.PlansListEffect
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.PlansListEvent
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.PlansListState
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.PlansListState.State.ContentError
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.PlansListState.State.Data
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.PlansListState.State.Loading
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.PlansListState.State.NetworkError
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.TrainingPlanItem
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.WorkoutChallenges
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.walkfit.components_compose.ErrorPlaceHolder
import tech.torravel.walkfit.components_compose.Scaffold
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.fitapps_core_android.extention.getActivity
import tech.torravel.walkfit.components_compose.ThemedSurface
import com.walkfit.weightloss.steptracker.pedometer.R

/**
 * Stateful entry point that connects the view model and navigator to the stateless
 * PlansListScreenContent; isFreemium is passed only to the default view model factory.
 */
@Composable
internal fun PlansListScreen(
    isFreemium: Boolean,
    connection: NestedScrollConnection,
    modifier: Modifier = Modifier,
    model: PlansListViewModel = PlansListViewModel.inject(isFreemium),
) {
    // Sends ScreenLoad through SideKeyEffect with a constant Unit key, so the key never changes
    // between recompositions.
    SideKeyEffect(Unit) { model.handleEvent(PlansListEvent.ScreenLoad) }

    // Fails unless the current context resolves to an activity whose Hilt component provides
    // ActivityToolsEntryPoint.
    val toolsEntryPoint = EntryPoints.get(
        LocalContext.current.getActivity(),
        ActivityToolsEntryPoint::class.java,
    )
    // The navigator is remembered, so recompositions reuse the first instance and do not ask the
    // entry point again.
    val navigator = remember {
        toolsEntryPoint.provideTrainingPlanNavigator()
    }

    // Collects effects while this screen is in composition; the Unit key keeps a single collector
    // that is cancelled when the screen leaves composition.
    LaunchedEffect(key1 = Unit) {
        model.effects.collect { effect ->
            when (effect) {
                is PlansListEffect.OpenPlan -> navigator.openPlan(effect.plan)
                is PlansListEffect.OpenWorkoutProgram -> navigator.openProgram(effect.category)
            }
        }
    }

    // Each new state value triggers recomposition of the content below.
    val state by model.state.collectAsState()
    PlansListScreenContent(
        state = state,
        connection = connection,
        onEvent = model::handleEvent,
        modifier = modifier,
    )
}

/**
 * Stateless and previewable: all input arrives as state, and all output leaves through onEvent.
 */
@Composable
internal fun PlansListScreenContent(
    state: PlansListState,
    connection: NestedScrollConnection,
    onEvent: (PlansListEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bottom padding equal to the bottom navigation height keeps the last items from sitting
    // under the bottom bar.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            if (state.showTitle) {
                // The title appears only when state.showTitle is true, and systemBarsPadding moves
                // it clear of the status bar.
                Text(
                    stringResource(R.string.nav_workouts),
                    Modifier
                        .systemBarsPadding()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .fillMaxWidth(),
                    style = walkExtraTypography().headline,
                )
            }
        },
    ) { paddings ->
        Box(
            modifier = Modifier
                .padding(bottom = Dimens.BottomNavigation.height)
                .fillMaxSize(),
        ) {
            // Each state variant maps to one full-size view, and any other variant draws nothing.
            // Both error placeholders retry with the same DownloadPlanClick event.
            when (val data = state.state) {
                is Data -> GeneralList(
                    connection = connection,
                    list = data.items,
                    onChallengeClick = debounceAction { program: WorkoutChallenges.Program ->
                        onEvent(PlansListEvent.ProgramClick(program))
                    },
                    onPlanClick = debounceAction { plan: TrainingPlanItem ->
                        onEvent(PlansListEvent.PlanItemClick(plan))
                    },
                    modifier = Modifier.fillMaxSize(),
                )

                is Loading -> {
                    // Centres the spinner in the whole area left after the bottom navigation
                    // padding.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }

                is ContentError -> ErrorPlaceHolder(
                    headline = stringResource(id = R.string.error_common),
                    text = stringResource(id = R.string.error_working_on_the_problem_message),
                    modifier = Modifier.fillMaxSize(),
                    onRetryClick = { onEvent(PlansListEvent.DownloadPlanClick) }
                )

                is NetworkError -> ErrorPlaceHolder(
                    headline = stringResource(id = R.string.error_no_network),
                    text = stringResource(id = R.string.error_no_connection_message),
                    modifier = Modifier.fillMaxSize(),
                    onRetryClick = { onEvent(PlansListEvent.DownloadPlanClick) }
                )

                else -> Unit
            }
        }
    }
}

/**
 * Vertical list mixing program cards and plan rows. Click callbacks arrive already wrapped in
 * debounceAction by PlansListScreenContent.
 */
@Composable
private fun GeneralList(
    connection: NestedScrollConnection,
    list: PersistentList<WorkoutChallenges>,
    onChallengeClick: (WorkoutChallenges.Program) -> Unit,
    onPlanClick: (TrainingPlanItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Puts 32dp between items and 12dp above the first item and below the last.
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(32.dp),
        contentPadding = PaddingValues(vertical = 12.dp)
    ) {
        // Items are keyed by category, so each category may appear only once in the list;
        // LazyColumn rejects duplicate keys.
        items(list, key = { it.category }) { item ->
            when (item) {
                is WorkoutChallenges.Program -> {
                    // The completed count comes straight from the item, while the total is
                    // computed from its plans.
                    val completedWorkouts = item.completedWorkoutCount
                    // Sums the workouts over all plans and is recomputed only when trainingPlans
                    // changes; for example, plans with 3 and 4 workouts give a total of 7.
                    val totalWorkouts = remember(key1 = item.trainingPlans) {
                        item.trainingPlans.sumOf { it.workouts.size }
                    }
                    // The whole program card shows as locked when at least one of its plans is
                    // locked.
                    val isAnyLocked = remember(key1 = item.trainingPlans) {
                        item.trainingPlans.any { it.isLocked }
                    }
                    // Falls back to the first plan's description when the category has no
                    // subtitle, which requires at least one plan in that case.
                    val subtitle = remember(key1 = item) {
                        item.category.subtitle ?: item.trainingPlans.first().plan.description
                    }
                    // Clicking passes the whole program item up, so the view model receives its
                    // category and plans.
                    WorkoutProgramCard(
                        title = item.category.title,
                        completedCount = completedWorkouts,
                        totalCount = totalWorkouts,
                        subtitle = subtitle,
                        isLocked = isAnyLocked,
                        onClick = { onChallengeClick(item) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                is WorkoutChallenges.TrainingPlanCategoryItem -> {
                    // Passes the shared nested scroll connection down so horizontal plan rows can
                    // take part in the parent's nested scrolling.
                    PlansList(
                        connection = connection,
                        item = item,
                        onPlanClick = onPlanClick,
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                else -> Unit
            }
        }
    }
}

/**
 * Shows a category header with an optional challenge label, then a horizontal row of plan cards.
 */
@Composable
private fun PlansList(
    connection: NestedScrollConnection?,
    item: WorkoutChallenges.TrainingPlanCategoryItem,
    onPlanClick: (TrainingPlanItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Screen width in dp, used below to scale card widths to the device.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()

    Column(
        modifier = modifier,
    ) {
        // The title and the challenge label share one row, both limited to one line with an
        // ellipsis.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = item.category.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = walkExtraTypography().title
            )

            // Only Weekly.Indoor and Weekly.Outdoor challenge types get a color; for any other
            // type the value is null and no label is drawn.
            val labelColor = remember(key1 = item.relatedChallengeType) {
                when (item.relatedChallengeType) {
                    ChallengeType.Weekly.Indoor -> Color(0x3364B1F5)
                    ChallengeType.Weekly.Outdoor -> Color(0x33FF753A)
                    else -> null
                }
            }

            // Animating changes of related challenge label
            Crossfade(
                targetState = labelColor != null,
                label = "Challenge related label animation"
            ) { isVisible ->
                if (labelColor != null && isVisible) {
                    // The label is padded outside and inside the background, so the tint covers
                    // the text with 8dp by 2dp of space around it.
                    Text(
                        text = stringResource(id = R.string.workout_plans_challenge_related),
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .background(color = labelColor, shape = walkExtraShapes().small)
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = walkExtraTypography().caption,
                    )
                }
            }
        }

        // Nested scrolling is attached only when a connection is given; the list always passes
        // one, but a null connection leaves the row scrolling on its own.
        LazyRow(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .then(if (connection != null) Modifier.nestedScroll(connection) else Modifier),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Plans are keyed by plan.id, which must be unique within one category row. Card width
            // scales with the screen: 360dp gives 190dp cards, and 720dp gives 380dp.
            items(item.trainingPlans, key = { it.plan.id }) { plan ->
                PlanCard(
                    plan = plan,
                    onClick = { onPlanClick(plan) },
                    modifier = Modifier.width((screenWidth * 190f / 360f).dp),
                )
            }
        }
    }
}

// Reads the app typography from the extended theme; fails if the theme does not provide it
@Composable
private fun walkExtraTypography(): WalkExtraTypography =
    LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

// Reads the app shapes from the extended theme; fails if the theme does not provide them
@Composable
private fun walkExtraShapes(): WalkExtraShapes =
    LocalExtraShapes.current as? WalkExtraShapes
        ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

/**
 * Studio preview of the loading state, built without a view model or navigator.
 */
@Preview
@Composable
private fun ScreenPreview() {
    // ThemedSurface is needed because walkExtraTypography and walkExtraShapes fail when the
    // extended theme is missing.
    ThemedSurface {
        // Uses an empty NestedScrollConnection and a no-op event handler; the first constructor
        // argument is true.
        PlansListScreenContent(
            state = PlansListState(true, Loading),
            connection = remember { object : NestedScrollConnection {} },
            onEvent = {},
        )
    }
}
