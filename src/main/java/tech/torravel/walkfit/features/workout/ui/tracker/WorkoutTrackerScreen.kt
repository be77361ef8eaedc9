/*
 * Builds the workout tracker screen from the view model's state flow and routes all user input
 * back to it as WorkoutTrackerEvent values through one onAction callback. The screen hooks back
 * presses and lifecycle history into the view model. It hands the lifecycle owner, navigator and
 * both sheet states to WorkoutScreenEffect inside one LaunchedEffect. Rendering fades between a
 * spinner and the data content, keyed only on whether the state is Initial or Data. The sheet
 * parts (progress, crossfading controls and settings) read the scaffold sheet state so settings
 * can appear as the sheet is dragged open.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.navigationBarsHeight
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.fitapps_compose_core.utils.rememberMutableStateSaver
import tech.torravel.fitapps_compose_foundation.animations.AnimatedAlphaVisibility
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.fitapps_compose_material2.state.rememberMultiTypeModalBottomSheetState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.GreyThemeSurface
import tech.torravel.walkfit.components_compose.SheetArrow
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.rememberLifecycleHistoryObservingState
import tech.torravel.walkfit.features.workout.di.rememberWorkoutNavigator
import tech.torravel.walkfit.features.workout.ui.tracker.components.WorkoutProgress
import tech.torravel.walkfit.features.workout.ui.tracker.components.settings.AudioGuidanceSetting
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

@Composable
internal fun WorkoutTrackerScreen(
    viewModel: WorkoutTrackerViewModel,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    // Each new emission of the view model's state recomposes the screen, and the content below
    // reads the delegated value.
    val state by viewModel.state.collectAsState()

    val navigator = rememberWorkoutNavigator()

    val scaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState()

    // The modal sheet state is remembered with a saver and passed both to the effect and to the
    // content, so both act on the same instance.
    val sheetState = rememberMultiTypeModalBottomSheetState(
        saver = rememberMutableStateSaver(),
    )

    // The system back press goes to the view model's Back action instead of the default back
    // handling.
    BackHandler(onBack = WorkoutTrackerEventAction.Back(viewModel))

    rememberLifecycleHistoryObservingState()

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on Unit, the effect starts once when the screen enters composition and runs in its own
    // coroutine scope. It keeps the lifecycle owner, navigator and sheet states from that first
    // composition and is not restarted if they change.
    LaunchedEffect(Unit) {
        WorkoutScreenEffect(
            lifecycleOwner = lifecycleOwner,
            viewModel = viewModel,
            navigator = navigator,
            sheetState = sheetState,
            scaffoldState = scaffoldState,
        ).invoke(this)
    }

    // Reports the screen load to the view model once, through the side-key hook.
    SideKeyEffect(Unit, WorkoutTrackerEventAction.ScreenLoad(viewModel))

    // A method reference to handleEvent is passed, so every UI event reaches the view model
    // unchanged.
    WorkoutTrackerScreenContent(
        state = state,
        onAction = viewModel::handleEvent,
        sheetState = sheetState,
        scaffoldState = scaffoldState,
        modifier = modifier,
    )
}

@Composable
private fun WorkoutTrackerScreenContent(
    state: WorkoutTrackerState,
    onAction: (WorkoutTrackerEvent) -> Unit,
    sheetState: MultiTypeModalBottomSheetState,
    scaffoldState: BottomSheetScaffoldState,
    modifier: Modifier,
) {
    GreyThemeSurface(
        modifier = modifier,
    ) {
        // The state is reduced to a Boolean, so the fade runs only when switching between Initial
        // and Data. Updates inside Data just recompose the shown content.
        AnimatedContent(
            targetState = when (state) {
                is WorkoutTrackerState.Initial -> false
                is WorkoutTrackerState.Data -> true
            },
            transitionSpec = {
                fadeIn(createTweenSpec()) togetherWith
                        fadeOut(createTweenSpec())
            },
            label = "tracker content",
            contentKey = { it }
        ) { isDataScreen ->
            when (isDataScreen) {
                false -> LoadingScreenContent()

                true -> {
                    // Smart casting needs this check because the lambda only gets the Boolean.
                    // When fading from Data back to Initial, the outgoing content already sees an
                    // Initial state and draws nothing.
                    if (state is WorkoutTrackerState.Data) {
                        WorkoutTrackerScreenContent1(
                            state = state,
                            sheetState = sheetState,
                            onAction = onAction,
                            scaffoldState = scaffoldState,
                        )
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun MainScreenContent(
    transition: Transition<Boolean>,
    main: WorkoutTrackerState.Data.Main,
    bottomPadding: Dp,
    onAction: (WorkoutTrackerEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Crossfade is keyed by the Main subtype's class, so only a change of subtype crossfades. A
    // new value of the same subtype recomposes in place.
    updateTransition(targetState = main, label = "change main screen content").Crossfade(
        modifier = modifier,
        contentKey = { it::class },
    ) { targetMain ->
        MainScreenContentLambda(transition, bottomPadding, onAction, targetMain)
    }
}

@Composable
internal fun ColoredLabel(
    text: String,
    color: Color,
    modifier: Modifier,
) {
    // Opaque colors are drawn half-transparent, translucent ones keep their own alpha
    Box(
        modifier = Modifier
            .background(color.copy(alpha = color.alpha.takeIf { it < 1f } ?: 0.5f), RectangleShape)
            .then(modifier)
            .border(1.dp, Color.Black, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // Composing this label fails with an exception unless the theme provides
        // WalkExtraTypography as the extra typography.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(text = text, style = typography.label)
    }
}

@Composable
internal fun SheetSettings(
    settings: WorkoutTrackerState.Data.Settings,
    onAction: (WorkoutTrackerEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bottom padding adds the navigation bar height to 16dp, so the last setting stays above
    // the system bar.
    Column(
        modifier = modifier.padding(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = navigationBarsHeight() + 16.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each toggle is forwarded as an AudioGuidanceCheckChanged event carrying the new checked
        // value.
        AudioGuidanceSetting(
            settings.isAudioGuidanceChecked,
            { isEnabled -> onAction(WorkoutTrackerEvent.AudioGuidanceCheckChanged(isEnabled)) },
        )
    }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class)
@Composable
internal fun SheetContent(
    sheetHeight: Dp,
    peekHeight: Dp,
    scaffoldState: BottomSheetScaffoldState,
    progress: WorkoutTrackerState.Data.Progress,
    controls: WorkoutTrackerState.Data.Controls,
    settings: WorkoutTrackerState.Data.Settings,
    onAction: (WorkoutTrackerEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The sheet column has a fixed height, and the settings area below takes whatever height the
    // top section leaves.
    Column(modifier = modifier.height(sheetHeight)) {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            SheetArrow(scaffoldState.bottomSheetState.currentValue)

            // Debouncing keeps rapid repeated taps on the progress bar from sending several
            // WorkoutProgressClick events.
            val onProgressClick = rememberDebouncedAction { onAction(WorkoutTrackerEvent.WorkoutProgressClick) }
            WorkoutProgress(progress.weights, progress.currentExerciseProgress, progress.currentExerciseIndex, onProgressClick)

            // Controls crossfade only when their subtype changes, because the content key is the
            // class.
            updateTransition(targetState = controls, label = "Controls change").Crossfade(
                contentKey = { it::class },
            ) { targetControls ->
                SheetControlsLambda(onAction, targetControls)
            }
        }

        // Settings are shown when the sheet is expanded or being dragged between its anchors
        val isSettingsVisible = when (scaffoldState.bottomSheetState.currentValue) {
            BottomSheetValue.Expanded -> true
            BottomSheetValue.Collapsed -> {
                val sheetProgress = scaffoldState.bottomSheetState.progress
                remember(sheetProgress, sheetHeight, peekHeight) {
                    // Dividing Dp by Dp gives a plain fraction of the drag range. For example,
                    // with a 400dp sheet and an 80dp peek, the threshold is 8/320 = 0.025, so
                    // settings show while the progress is between 0.025 and 0.975. That means once
                    // the sheet has moved about 8dp from either anchor.
                    val threshold = 8.dp / (sheetHeight - peekHeight)
                    sheetProgress in threshold..(1f - threshold)
                }
            }
        }

        // With weight(1f), the settings fill the height left below the progress and controls, and
        // their visibility is animated through alpha.
        AnimatedAlphaVisibility(
            visible = isSettingsVisible,
            modifier = Modifier.weight(1f),
        ) {
            SheetSettingsLambda(settings, onAction)
        }
    }
}

// Shown until the first tracker data arrives.
@Composable
private fun LoadingScreenContent() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * The spec is generic so the same 400 ms tween can drive any animated value type. Here it is used
 * for both the fade in and the fade out of the tracker content.
 */
internal fun <T> createTweenSpec(): TweenSpec<T> = tween(400)
