package tech.torravel.walkfit.ui.personal_plan.welcome

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.extensions.bottomInsetPadding
import tech.torravel.fitapps_compose_core.extensions.rememberFullyVisibleItems
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberNavControllerHolder
import tech.torravel.fitapps_compose_material2.ui.ProgressButton
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components.AlertDialogs
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.WalkGradients
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.core_android.extensions.onResume
import tech.torravel.walkfit.core_android.extensions.setResult
import tech.torravel.walkfit.models.user.enums.IntensityLevel
import tech.torravel.walkfit.ui.personal_plan.items.DailyGoalSection
import tech.torravel.walkfit.ui.personal_plan.items.IntensityDescriptionSection
import tech.torravel.walkfit.ui.personal_plan.items.PersonalGoalsItems
import tech.torravel.walkfit.ui.personal_plan.items.StepsSection
import tech.torravel.walkfit.ui.personal_plan.items.WeightGraphCard
import tech.torravel.walkfit.ui.personal_plan.items.WelcomeSection
import tech.torravel.walkfit.ui.personal_plan.items.WorkoutProgramSection

@Composable
fun WelcomeScreenPreview(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        elevation = 1.dp
    ) {
    }
}

@Composable
fun WelcomeScreen(
    modifier: Modifier = Modifier,
    model: WelcomeViewModel = hiltViewModel()
) {
    val items by model.screenState.collectAsState()
    val navController by rememberNavControllerHolder()
    val lazyListState = rememberLazyListState()
    val isBtnPrimaryShown by remember {
        // Wrapping the check in derivedStateOf recomposes only when the result flips between true
        // and false, not on every scroll frame.
        derivedStateOf { lazyListState.firstVisibleItemIndex > 25 }
    }
    val isStartingPlanProgressVisible by model.isLoading.collectAsState()

    val context = LocalContext.current
    // With a Unit key, the effect starts once for as long as the screen stays composed. Both
    // collectors are cancelled when it leaves.
    LaunchedEffect(Unit) {
        launch {
            model.navigationFlow.collect { action ->
                currentCoroutineContext().ensureActive()
                when (action) {
                    WelcomeViewModel.WelcomeNavigationAction.HealthDataSourceIntroScreen ->
                        navController.navigateIfExists(R.id.navigation_health_data_source_intro)
                }.let { Unit }
            }
        }

        navController.onResume {
            // The result is read and then cleared, so a later resume of this screen does not apply
            // the same picked step count again.
            val stepsFromResults =
                savedStateHandle.get<Any?>("KEY_SELECTED_STEPS")
                    .also {
                        setResult(
                            key = "KEY_SELECTED_STEPS",
                            value = null
                        )
                    }

            // A returned value is applied only when it differs from the steps of the currently
            // selected goals. A null result, meaning nothing was picked, leaves the custom goal
            // untouched.
            if (stepsFromResults != null && stepsFromResults != model.getSelectedGoals()?.steps) {
                model.customGoalValue.value = stepsFromResults as Int
            }
        }

        launch {
            model.errors.collect { exception ->
                currentCoroutineContext().ensureActive()
                // The dialog's retry action runs the start-plan step again.
                AlertDialogs.showAppError(context, exception) {
                    model.onStartPlanClick()
                }
            }
        }
    }

    // A side key press starts the plan, the same as tapping the button.
    SideKeyEffect(Unit) { model.onStartPlanClick() }

    BackHandler(enabled = false) {
    }

    Box(modifier = modifier) {
        WelcomeScreenContent(
            items = items,
            onLevelChange = model::onLevelChanged,
            onStartPlanClick = model::onStartPlanClick,
            onWorkoutClick = {},
            onHideTooltip = model::hideTooltip,
            isLoading = isStartingPlanProgressVisible,
            onEditClick = {},
            onStepsClick = {},
            onInfoClick = {},
            listState = lazyListState,
        )

        AnimatedVisibility(
            visible = isBtnPrimaryShown,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            BackToTopButton(
                modifier = Modifier
                    .padding(
                        top = 16.dp,
                        end = 16.dp
                    ),
                onClick = {}
            )
        }
    }
}

@Composable
private fun WelcomeScreenContent(
    items: PersistentList<PersonalGoalsItems>,
    onEditClick: () -> Unit,
    onStepsClick: () -> Unit,
    onInfoClick: () -> Unit,
    onWorkoutClick: () -> Unit,
    onLevelChange: (IntensityLevel) -> Unit,
    onStartPlanClick: () -> Unit,
    onHideTooltip: () -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    // This holds the items that are fully, not partly, inside the viewport. It drives the tooltip
    // and graph visibility.
    val fullyVisibleItems by listState.rememberFullyVisibleItems()

    // Bottom-centre alignment draws the start button over the bottom of the list rather than after
    // it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(
                bottom = bottomInsetPadding() + Dimens.Button.height
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Stable item keys keep item state across list updates. The visibility checks below
            // also match on them.
            items(items, key = { it.key }) { item ->
                when (item) {
                    is PersonalGoalsItems.WelcomeData -> {
                        WelcomeSection(
                            modifier = Modifier.fillMaxWidth(),
                            item = item,
                            onEditClick = onEditClick
                        )
                    }

                    is PersonalGoalsItems.WorkoutProgramData -> {
                        WorkoutProgramSection(
                            item = item,
                            onWorkoutClick = onWorkoutClick
                        )
                    }

                    is PersonalGoalsItems.DailyGoalData -> {
                        DailyGoalSection(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            item = item,
                            onStepsClick = onStepsClick,
                            onLevelChange = onLevelChange,
                            onHideTooltip = onHideTooltip,
                            isTooltipShown = item.stepData != null &&
                                fullyVisibleItems.any { it.key == "daily_goal_section" },
                        )
                    }

                    is PersonalGoalsItems.IntensityDescriptionData -> {
                        IntensityDescriptionSection(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            item = item
                        )
                    }

                    is PersonalGoalsItems.WeightData -> {
                        WeightGraphCard(
                            item = item
                        )
                    }

                    is PersonalGoalsItems.StepData -> {
                        StepsSection(
                            item = item,
                            isGraphResultsVisible = fullyVisibleItems.any { it.key == item.key }
                        )
                    }
                }
            }
        }

        // The button shows its progress state while the view model reports loading.
        ProgressButton(
            isLoading,
            Modifier
                .background(WalkGradients.primaryGradient())
                .padding(horizontal = 16.dp, vertical = 32.dp)
                .navigationBarsPadding()
                .fillMaxWidth()
        ) {
            WalkButton(
                text = stringResource(R.string.start_my_plan),
                onClick = onStartPlanClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = items.isNotEmpty()
            )
        }
    }
}
