/*
 * Hosts the personal-plan welcome screen in a Hilt fragment and builds it in Compose.
 * WelcomeScreen collects the item list and loading flag from WelcomeViewModel. It also listens for
 * navigation events, step results returned on resume and errors, then passes plain values and
 * callbacks to WelcomeScreenContent. WelcomeScreenContent maps each PersonalGoalsItems subtype to
 * its section in a LazyColumn and pins a start-plan button to the bottom. One shared LazyListState
 * links the list's scroll position to the back-to-top button drawn over it.
 */
package tech.torravel.walkfit.ui.personal_plan.welcome

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dagger.hilt.android.AndroidEntryPoint
import kotlin.time.Duration.Companion.minutes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.data.units.distance.Kilometer
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.GreyThemeSurface
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.user.enums.IntensityLevel
import tech.torravel.walkfit.ui.personal_plan.items.PersonalGoalsItems
import kotlinx.collections.immutable.persistentListOf
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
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
import tech.torravel.fitapps_core_android.extention.asActivity
import tech.torravel.walkfit.features.workout_plan.ui.program.WorkoutProgramFragment
import tech.torravel.walkfit.ui.personal_plan.items.DailyGoalSection
import tech.torravel.walkfit.ui.personal_plan.items.IntensityDescriptionSection
import tech.torravel.walkfit.ui.personal_plan.items.StepsSection
import tech.torravel.walkfit.ui.personal_plan.items.WeightSection
import tech.torravel.walkfit.ui.personal_plan.items.WelcomeSection
import tech.torravel.walkfit.ui.personal_plan.items.WorkoutProgramSection

/**
 * Marked as a Hilt entry point so that hiltViewModel() inside WelcomeScreen can supply
 * WelcomeViewModel; the fragment itself only provides Compose content.
 */
@AndroidEntryPoint
@Stable
class WelcomeFragment : Hilt_WelcomeFragment() {

    /**
     * Wraps the welcome screen in GreyThemeSurface. The view model is resolved by WelcomeScreen
     * itself rather than passed in from the fragment.
     */
    @Composable
    override fun ScreenContent() {
        GreyThemeSurface {
            WelcomeScreen()
        }
    }
}

/** Content shown inside the animated visibility block of the welcome screen. */
internal val animatedBlockContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    WelcomeAnimatedBlock()
}

/** Title bar placed below the status bar. */
internal val welcomeTopBar: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(56.dp),
        contentAlignment = Alignment.Center,
    ) {
        val title = stringResource(2132019217)
        // With as?, both a missing value and a different typography type become null. The title
        // bar therefore fails with IllegalStateException unless the surrounding theme provides a
        // WalkExtraTypography.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = title,
            style = typography.topBarTitle,
        )
    }
}

/** Welcome screen content filled with sample data. */
internal val welcomeScreenContentSample: @Composable () -> Unit = {
    val welcomeData = PersonalGoalsItems.WelcomeData("User", false)
    val level = IntensityLevel.BALANCED
    val duration = 24.minutes
    val distance = 7.0
    val units = Units.METRIC
    val dailyGoalData = PersonalGoalsItems.DailyGoalData(
        14000, 30, duration, Kilometer(distance), units, level, null, false, false
    )
    val steps = persistentListOf(1000, 2000, 3000, 4000)
    val items = persistentListOf(
        welcomeData,
        dailyGoalData,
        PersonalGoalsItems.StepData(1, steps, true),
        PersonalGoalsItems.WeightData(85.0, 50.0, units, 48, -0.5),
    )
    WelcomeScreenContent(
        items = items,
        onEditClick = {},
        onInfoClick = {},
        onStepsClick = {},
        onWorkoutClick = {},
        onLevelChange = {},
        onStartPlanClick = {},
        onHideTooltip = {},
        isLoading = false,
    )
}

@Composable
fun WelcomeScreenPreview(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        elevation = 1.dp
    ) {
    }
}

/**
 * Holds all view model subscriptions, side effects and navigation, and hands only values and
 * callbacks to WelcomeScreenContent. That split lets the content also render from sample data.
 */
@Composable
fun WelcomeScreen(
    modifier: Modifier = Modifier,
    model: WelcomeViewModel = hiltViewModel()
) {
    // Recomposes whenever screenState emits a new item list; the same list also decides whether
    // the start button is enabled.
    val items by model.screenState.collectAsState()
    val navController by rememberNavControllerHolder()
    val lazyListState = rememberLazyListState()
    // derivedStateOf limits recomposition to the moments the flag flips, not every scroll step.
    // With firstVisibleItemIndex 26 the button shows; at 25 or below it hides.
    val isBtnPrimaryShown by remember {
        derivedStateOf { lazyListState.firstVisibleItemIndex > 25 }
    }
    val isStartingPlanProgressVisible by model.isLoadingState.collectAsState()

    val context = LocalContext.current
    // Keyed on Unit, the effect starts once when WelcomeScreen enters composition and is
    // cancelled, together with both child collectors, when it leaves.
    LaunchedEffect(Unit) {
        launch {
            // Runs as a child coroutine so the collection does not block the code below it.
            // ensureActive drops an event that arrives after the effect was cancelled.
            model.navigationFlow.collect { action ->
                currentCoroutineContext().ensureActive()
                // Using the when as an expression, through .let, makes the compiler demand a
                // branch for every action when the subject is sealed or an enum.
                when (action) {
                    WelcomeViewModel.WelcomeNavigationAction.HealthDataSourceIntroScreen ->
                        navController.navigateIfExists(R.id.navigation_health_data_source_intro)
                }.let { Unit }
            }
        }

        // Runs in the effect's own coroutine between the two launches, so the error collector is
        // started only after this call returns. On each resume, the entry's saved state is checked
        // for a steps value returned by another screen.
        navController.onResume { entry ->
            val stepsFromResults =
                entry.savedStateHandle.get<Any?>("KEY_SELECTED_STEPS")
                    .also {
                        // Clearing the key right after reading it means one returned value is
                        // applied only once; without this, every later resume would apply the same
                        // steps again.
                        entry.setResult(
                            key = "KEY_SELECTED_STEPS",
                            result = null
                        )
                    }

            // Only a changed value is written. With selected goal steps of 10000, a result of
            // 10000 is ignored, while 12000 sets customGoalValue to 12000. If getSelectedGoals()
            // is null, any non-null result passes, and a stored value that is not an Int fails the
            // cast.
            if (stepsFromResults != null && stepsFromResults != model.getSelectedGoals()?.steps) {
                model.customGoalValue.value = stepsFromResults as Int
            }
        }

        launch {
            model.errors.collect { exception ->
                currentCoroutineContext().ensureActive()
                // The callback given to the dialog calls onStartPlanClick again.
                AlertDialogs.showError(context, exception) {
                    model.onStartPlanClick()
                }
            }
        }
    }

    // The screen's load is tracked once, when it first shows.
    SideKeyEffect(Unit) { model.trackScreenLoad() }

    // System back does not pop the navigation stack here; it closes the whole activity while this
    // screen is composed.
    BackHandler {
        context.asActivity().finish()
    }

    // Later children of the Box draw on top, so the back-to-top button overlays the list.
    Box(modifier = modifier) {
        // The same lazyListState drives both this list and isBtnPrimaryShown. Edit and steps
        // clicks do nothing on this screen, while the workout and info clicks record a tracking
        // event before navigating.
        WelcomeScreenContent(
            items = items,
            onLevelChange = model::onLevelChanged,
            onStartPlanClick = model::onStartPlanClick,
            onWorkoutClick = {
                model.trackButtonClick("workout_plan")
                navController.navigateIfExists(
                    R.id.action_personalGoalsFragment_to_paywallFragment,
                    WorkoutProgramFragment.newInstance(withInteractions = false),
                )
            },
            onHideTooltip = model::hideTooltip,
            isLoading = isStartingPlanProgressVisible,
            onEditClick = {},
            onStepsClick = {},
            onInfoClick = {
                model.trackButtonClick("daily_goals")
                navController.navigateIfExists(R.id.action_welcome_to_daily_goals)
            },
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

/**
 * Everything shown comes from items and isLoading, and every user action leaves through a
 * callback. The default listState serves callers such as welcomeScreenContentSample that do not
 * share scroll state.
 */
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
    // Holds the items whose whole height is on screen; it is read below to decide whether a steps
    // section shows its result line.
    val fullyVisibleItems by listState.rememberFullyVisibleItems()

    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        // The bottom padding equals the navigation inset plus the button height, so the last items
        // can scroll up from under the ProgressButton aligned to the bottom of the Box.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(
                bottom = bottomInsetPadding() + Dimens.Button.height
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each item supplies its own key, and keys must be unique within the list. They let
            // Compose keep each section's state when items are added, removed or reordered.
            items(items, key = { it.key }) { item ->
                when (item) {
                    is PersonalGoalsItems.WelcomeData -> {
                        WelcomeSection(
                            modifier = Modifier.fillMaxWidth(),
                            data = item,
                            onEditClick = onEditClick
                        )
                    }

                    is PersonalGoalsItems.WorkoutProgramData -> {
                        WorkoutProgramSection(
                            data = item,
                            onClick = onWorkoutClick
                        )
                    }

                    is PersonalGoalsItems.DailyGoalData -> {
                        // Only the daily goal section is editable here, and it alone receives the
                        // level, info and tooltip callbacks.
                        DailyGoalSection(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            data = item,
                            onLevelChange = onLevelChange,
                            isEditable = true,
                            onInfoClick = onInfoClick,
                            onHideTooltip = onHideTooltip,
                        )
                    }

                    is PersonalGoalsItems.IntensityDescriptionData -> {
                        IntensityDescriptionSection(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            data = item
                        )
                    }

                    is PersonalGoalsItems.WeightData -> {
                        WeightSection(
                            data = item
                        )
                    }

                    is PersonalGoalsItems.StepData -> {
                        // The result line needs both the item's flag and full visibility. A steps
                        // section partly scrolled off screen shows no result line even when
                        // showResultLine is true.
                        StepsSection(
                            data = item,
                            showResultLine = item.showResultLine && fullyVisibleItems.any { it.key == item.key }
                        )
                    }
                }
            }
        }

        // isLoading mirrors the view model's isLoadingState. The gradient is applied before the
        // padding, so it also covers the padded area.
        ProgressButton(
            isLoading,
            Modifier
                .background(WalkGradients.primaryGradient())
                .padding(horizontal = 16.dp, vertical = 32.dp)
                .navigationBarsPadding()
                .fillMaxWidth()
        ) {
            // The button stays disabled while the list is empty, so the plan cannot be started
            // before any items are shown.
            WalkButton(
                text = stringResource(R.string.start_my_plan),
                onClick = onStartPlanClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = items.isNotEmpty()
            )
        }
    }
}

/** The animated block of the welcome screen: its title bar. */
@Composable
internal fun WelcomeAnimatedBlock() {
    welcomeTopBar()
}

/** A round button with an up arrow that leads back to the top of the list. */
@Composable
internal fun BackToTopButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // A null contentDescription leaves the icon without a spoken label for accessibility services.
    FloatingActionButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
    }
}
