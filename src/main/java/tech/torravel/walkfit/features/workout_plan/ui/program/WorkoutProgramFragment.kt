/*
 * Shows a workout program screen whose content comes from a view model's state and whose
 * navigation comes from its one-off effects. The fragment builds the view model from a
 * with_interactions argument and hands it to WorkoutProgramScreen. That screen sends the load and
 * back-press events, turns effects into back-stack or navigator calls, and passes the collected
 * state to the stateless WorkoutProgramScreenContent. The content lays a collapsing header image
 * over a lazy list of titles, an optional progress card and keyed program items, and adds a bottom
 * button only when interactions are on. Theme typography and colours are read through extra
 * helpers that throw when the extended theme lacks the app types.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.compose.runtime.Stable
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Colors
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.zIndex
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.currentNavController
import tech.torravel.fitapps_compose_core.utils.debounced
import tech.torravel.fitapps_compose_core.utils.topRoundedCornerShape
import tech.torravel.fitapps_compose_foundation.shimmer.ShimmerBounds
import tech.torravel.fitapps_compose_foundation.shimmer.rememberShimmer
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.CollapsingToolbarLayout
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.BottomShadow
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.WalkGradients
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.core_compose.utils.rememberNavigationBarHeight
import tech.torravel.walkfit.features.workout_plan.di.rememberWorkoutProgramNavigator
import tech.torravel.walkfit.features.workout_plan.ui.program.components.Header
import tech.torravel.walkfit.features.workout_plan.ui.program.components.items.ParamsData
import tech.torravel.walkfit.features.workout_plan.ui.program.components.items.Skeleton
import tech.torravel.walkfit.features.workout_plan.ui.program.components.items.PlanDataItem
import tech.torravel.walkfit.features.workout_plan.ui.program.components.items.PlanSkeleton
import tech.torravel.walkfit.features.workout_plan.ui.program.models.ProgramItems
import tech.torravel.walkfit.features.workout_plan.ui.program.models.WorkoutProgramEffect
import tech.torravel.walkfit.features.workout_plan.ui.program.models.WorkoutProgramEvent
import tech.torravel.walkfit.features.workout_plan.ui.program.models.WorkoutProgramState

@AndroidEntryPoint
@Stable
class WorkoutProgramFragment : Hilt_WorkoutProgramFragment() {

    /**
     * Reads with_interactions from the fragment arguments. requireArguments throws if the fragment
     * has none, and a missing key reads as false. hiltViewModel reuses an existing view model
     * across recompositions and configuration changes, so the creation callback runs only when
     * none exists yet.
     */
    @Composable
    override fun Content() {
        // The view model is built through its assisted factory from this fragment's arguments
        val viewModel = hiltViewModel<WorkoutProgramViewModel, WorkoutProgramViewModel.AssistedFactory>(
            creationCallback = { factory -> factory.create(requireArguments().getBoolean(KEY_WITH_INTERACTIONS)) }
        )
        WorkoutProgramScreen(model = viewModel)
    }

    companion object {
        /**
         * Bundle key written by newInstance and read back in Content, so both sides must use this
         * constant.
         */
        private const val KEY_WITH_INTERACTIONS = "with_interactions"

        /** The arguments that open the program; with interactions its plans and start button respond. */
        fun newInstance(withInteractions: Boolean) = bundleOf(KEY_WITH_INTERACTIONS to withInteractions)
    }
}

/**
 * Wires the view model to the screen: a one-time load event, effect collection, back handling and
 * state collection. Drawing is then delegated to WorkoutProgramScreenContent, and modifier is
 * passed through unchanged.
 */
@Composable
fun WorkoutProgramScreen(
    modifier: Modifier = Modifier,
    model: WorkoutProgramViewModel
) {
    // The ScreenLoaded event is keyed on Unit, so recomposition does not re-run it.
    SideKeyEffect(Unit) {
        model.handleEvent(WorkoutProgramEvent.ScreenLoaded)
    }
    // Both navigation handles are taken here in composition because the effect collector below
    // runs in a coroutine, where composable calls cannot be made.
    val navHostController = currentNavController()
    val navigator = rememberWorkoutProgramNavigator()

    // Keyed on Unit, so one collector starts when the screen enters composition and is cancelled
    // when it leaves. Each effect it receives becomes exactly one navigation call.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                // Closing the screen happens here, by popping the nav back stack.
                WorkoutProgramEffect.NavigateBack -> {
                    navHostController.popBackStack()
                }
                is WorkoutProgramEffect.StartWorkout -> {
                    // Start and open-plan effects carry their payload, a workout or a plan, which
                    // goes straight to the navigator without further checks.
                    navigator.openExternalWorkout(effect.workout)
                }
                is WorkoutProgramEffect.OpenPlan -> {
                    navigator.openPlan(effect.plan)
                }
            }
        }
    }
    // Intercepts the system back press while this screen is composed and sends it to the view
    // model as BackClick instead of popping directly. Within this screen, it closes only when a
    // NavigateBack effect arrives.
    BackHandler {
        model.handleEvent(WorkoutProgramEvent.BackClick)
    }
    // collectAsState recomposes the content for every new state emitted by the view model.
    val state by model.state.collectAsState()
    // model::handleEvent is the single event sink, so the content never touches the view model and
    // can be rendered from any state value.
    WorkoutProgramScreenContent(
        state = state,
        onNewEvent = model::handleEvent,
        modifier = modifier
    )
}

/**
 * Stateless layout of the program screen. Everything shown comes from state, and user actions
 * leave only through onNewEvent as PlanClick or StartWorkoutClick.
 */
@Composable
fun WorkoutProgramScreenContent(
    state: WorkoutProgramState,
    onNewEvent: (WorkoutProgramEvent) -> Unit,
    modifier: Modifier
) {
    WhiteThemeSurface(modifier = modifier) {
        // BoxWithConstraints supplies maxWidth, from which the expanded header height is derived.
        BoxWithConstraints {
            val navBarHeight = WindowInsets.rememberNavigationBarHeight()
            // Expanded header height scales with width. For example, a 360dp-wide screen gives 360
            // × 0.68333334 ≈ 246dp.
            val imageMaxHeight = maxWidth * 0.68333334f
            // The collapsed height is the app bar height plus the navigation bar height. For
            // example, a 56dp bar with a 48dp inset collapses to 104dp.
            val toolbarMinHeight = Dimens.AppBar.height + navBarHeight
            // One shimmer instance is created here and passed to every skeleton row below.
            val shimmer = rememberShimmer(ShimmerBounds.View)
            // The collapse progress goes to both the header and the body, and the body maps it
            // linearly. At 0 the top corners use Dimens.Shapes.cornerFull and the shadow is
            // invisible. At 1 the corners are square and the shadow is opaque. At 0.5 the radius
            // is half of cornerFull.
            CollapsingToolbarLayout(
                minHeight = toolbarMinHeight,
                maxHeight = imageMaxHeight,
                topBar = { progress ->
                    Header(
                        imageUrl = state.programImageUrl,
                        offsetFraction = progress,
                        topInset = toolbarMinHeight,
                        imageHeight = imageMaxHeight,
                        modifier = Modifier.fillMaxSize(),
                    )
                },
                modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxSize()
                    .drawBehind {
                        // With no image URL, a light gray rectangle is drawn behind the layout so
                        // the header area is not left empty.
                        if (state.programImageUrl == null) drawRect(color = Color.LightGray)
                    },
            ) { progress ->
                Surface(
                    shape = topRoundedCornerShape(lerp(Dimens.Shapes.cornerFull.value, 0f, progress).dp),
                ) {
                    // zIndex 2 draws the shadow above the list that follows it inside the same
                    // Surface.
                    BottomShadow(
                        modifier = Modifier
                            .alpha(progress)
                            .zIndex(2f)
                    )
                    // Bottom padding of Dimens.Button.minWidth is added only when the overlaid
                    // button is shown, so the last rows can scroll clear of it. Without
                    // interactions the list runs to the bottom edge.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(
                            top = 24.dp,
                            bottom = if (state.withInteractions) Dimens.Button.minWidth else 0.dp,
                        ),
                    ) {
                        // This first, unkeyed item holds the fixed titles and the optional
                        // progress card, and it is present even when state.items is empty.
                        item {
                            Column(modifier = Modifier) {
                                Text(
                                    modifier = Modifier
                                        .padding(horizontal = 16.dp)
                                        .fillMaxWidth(),
                                    text = stringResource(id = R.string.title_program),
                                    style = MaterialTheme.typography.extra<WalkExtraTypography>().bodyMedium,
                                )

                                // A null programName renders as an empty string, so this Text
                                // stays in place while the name is unknown.
                                Text(
                                    modifier = Modifier
                                        .padding(top = 12.dp)
                                        .padding(horizontal = 16.dp)
                                        .fillMaxWidth(),
                                    text = state.programName ?: "",
                                    style = MaterialTheme.typography.extra<WalkExtraTypography>().headlineMedium,
                                )

                                // Crossfade switches on whether progressInfo exists. While the old
                                // content fades out it is still composed and reads the latest
                                // state, which is why ProgramProgress must tolerate a null
                                // progressInfo.
                                Crossfade(
                                    targetState = state.progressInfo != null,
                                    label = "Progress cross fade animation",
                                ) { hasProgress ->
                                    if (hasProgress) {
                                        ProgramProgress(state)
                                    }
                                }
                            }
                        }
                        // Rows are keyed by each item's own key, so row identity follows the item
                        // across state updates. Lazy lists reject duplicate keys, so keys must be
                        // unique within state.items.
                        items(
                            items = state.items,
                            key = { item -> item.key },
                        ) { item ->
                            when (item) {
                                // The About section is fixed text from resources; the view model
                                // only decides whether and where it appears in state.items.
                                ProgramItems.About -> {
                                    Text(
                                        modifier = Modifier
                                            .padding(top = 48.dp)
                                            .padding(horizontal = 16.dp)
                                            .fillMaxWidth(),
                                        text = stringResource(id = R.string.title_about_workout),
                                        style = MaterialTheme.typography.extra<WalkExtraTypography>().titleLarge,
                                    )
                                    AppContentAlpha {
                                        Text(
                                            modifier = Modifier
                                                .padding(top = 12.dp)
                                                .padding(horizontal = 16.dp)
                                                .fillMaxWidth(),
                                            text = stringResource(id = R.string.description_about_workout),
                                        )
                                    }
                                }
                                // Skeleton entries are matched by equality, while Data entries are
                                // matched by type and passed whole to their renderers. The
                                // skeletons draw with the shared shimmer.
                                ProgramItems.Info.Skeleton -> {
                                    Skeleton(
                                        shimmer = shimmer,
                                        modifier = Modifier
                                            .padding(top = 8.dp)
                                            .padding(horizontal = 16.dp)
                                            .fillMaxWidth(),
                                    )
                                }
                                is ProgramItems.Info.Data -> {
                                    ParamsData(
                                        data = item,
                                        modifier = Modifier
                                            .padding(top = 12.dp)
                                            .padding(horizontal = 16.dp)
                                            .fillMaxWidth(),
                                    )
                                }
                                // Heading above the plan rows, with 14dp above and 6dp below
                                // instead of the 12dp top padding used by the neighbouring rows.
                                ProgramItems.Plan.Title -> {
                                    Text(
                                        modifier = Modifier
                                            .padding(top = 14.dp, bottom = 6.dp)
                                            .padding(horizontal = 16.dp)
                                            .fillMaxWidth(),
                                        text = stringResource(id = R.string.title_what_plan_you_get),
                                        style = MaterialTheme.typography.extra<WalkExtraTypography>().titleLarge,
                                    )
                                }
                                ProgramItems.Plan.Skeleton -> {
                                    PlanSkeleton(
                                        shimmer = shimmer,
                                        modifier = Modifier
                                            .padding(top = 12.dp)
                                            .padding(horizontal = 16.dp)
                                            .fillMaxWidth(),
                                    )
                                }
                                is ProgramItems.Plan.Data -> {
                                    // The click lambda is remembered per onNewEvent and item, so a
                                    // row gets a new lambda only when its data or the event sink
                                    // changes, and that lambda is then wrapped with debounced.
                                    // isEnabled follows state.withInteractions.
                                    PlanDataItem(
                                        data = item,
                                        onPlanClick = remember(onNewEvent, item) {
                                            { onNewEvent(WorkoutProgramEvent.PlanClick(item.plan)) }
                                        }.debounced(),
                                        isEnabled = state.withInteractions,
                                        modifier = Modifier
                                            .padding(horizontal = 16.dp)
                                            .fillMaxWidth(),
                                    )
                                }
                            }
                        }
                    }
                    // The start button exists only with interactions and is overlaid at the bottom
                    // of the Surface on top of the list, not placed as a list item.
                    if (state.withInteractions) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                            // The click lambda is remembered per onNewEvent, so recompositions
                            // reuse it. A press sends StartWorkoutClick, and any resulting
                            // navigation arrives later as an effect.
                            WalkButton(
                                text = stringResource(id = R.string.button_book_now),
                                onClick = remember(onNewEvent) { { onNewEvent(WorkoutProgramEvent.StartWorkoutClick) } }.debounced(),
                                modifier = Modifier
                                    .background(WalkGradients.primaryGradient())
                                    .padding(horizontal = 16.dp, vertical = 32.dp)
                                    .fillMaxWidth(),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Progress card with a text formatted from the current and total counts and a linear bar below it.
 * It is shown only inside the Crossfade above.
 */
@Composable
private fun ProgramProgress(state: WorkoutProgramState) {
    Surface(
        modifier = Modifier
            .padding(top = 12.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .applyShadow(MaterialTheme.shapes.small),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            AppContentAlpha {
                // A missing progressInfo formats both numbers as 0, so the text can still render
                // during the Crossfade fade-out.
                Text(
                    text = stringResource(
                        id = R.string.workout_program_progress,
                        state.progressInfo?.current ?: 0,
                        state.progressInfo?.total ?: 0,
                    ),
                    style = MaterialTheme.typography.extra<WalkExtraTypography>().bodyMedium,
                )
            }
            // The ratio of current to total is clamped to 0..1. For example, 3 of 12 gives 0.25,
            // 14 of 12 gives 1, and a null progressInfo gives 0.
            val progress = state.progressInfo?.let {
                (it.current.toFloat() / it.total).coerceIn(0f, 1f)
            } ?: 0f
            // The track uses progressBackground from the app's extra colours, and StrokeCap.Round
            // rounds both ends of the bar.
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(6.dp)
                    .fillMaxWidth(),
                backgroundColor = MaterialTheme.colors.extra<WalkExtraColors>().progressBackground,
                strokeCap = StrokeCap.Round,
            )
        }
    }
}

// Reads the app typography provided through the extended theme, failing when it is missing.
@Composable
@ReadOnlyComposable
private inline fun <reified T : Any> Typography.extra(): T =
    LocalExtraTypography.current as? T
        ?: throw IllegalStateException(
            "No instance of " + T::class.simpleName + " provided. Check your ExtendedMaterialTheme declaration"
        )

// Reads the app colors provided through the extended theme, failing when they are missing.
@Composable
@ReadOnlyComposable
private inline fun <reified T : Any> Colors.extra(): T =
    LocalExtraColors.current as? T
        ?: throw IllegalStateException(
            "No instance of " + T::class.simpleName + " provided. Check your ExtendedMaterialTheme declaration"
        )
