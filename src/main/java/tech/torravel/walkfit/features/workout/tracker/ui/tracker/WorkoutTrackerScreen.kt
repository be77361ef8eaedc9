/*
 * Draws the workout tracker screen and turns Android concerns (location permissions, back presses,
 * side keys, the volume stream and sheet state) into view model events. WorkoutTrackerScreen
 * collects the view model state and creates the modal sheet, scaffold and permission states. It
 * hands callbacks into those states to the view model through OnScreenStart, so the view model can
 * open the sheet, expand it or ask for permissions. WorkoutTrackerScreenContent draws only the
 * Data state as a bottom sheet scaffold. Its main area switches between trackers and permission
 * screens, and its sheet shows progress, controls and, while expanded or mid-drag, settings. Every
 * user action goes back through one onEvent callback.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import android.content.pm.PackageManager
import android.media.AudioManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import tech.torravel.fitapps_arch.mvi.Event
import tech.torravel.fitapps_compose_core.extensions.navigationBarsBottomInset
import tech.torravel.fitapps_compose_core.permissions.rememberMultiplePermissionsState
import tech.torravel.fitapps_compose_core.utils.LifecycleEffect
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_compose_core.utils.rememberMutableStateSaver
import tech.torravel.fitapps_compose_foundation.animations.AnimatedAlphaVisibility
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.fitapps_compose_material2.state.rememberMultiTypeModalBottomSheetState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.components_compose.BottomSheetSnap
import androidx.compose.animation.Crossfade
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.rememberLifecycleHistoryObservingState
import tech.torravel.walkfit.features.workout.tracker.di.ActivityToolsEntryPoint
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.components.WorkoutProgress
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.components.settings.AudioGuidanceSetting
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.components.settings.GpsTrackingSetting
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

/**
 * Entry composable: it owns all state objects and effects, then passes them to the stateless
 * content below, which can be previewed with plain state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun WorkoutTrackerScreen(viewModel: WorkoutTrackerViewModel, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val state by viewModel.state.collectAsState()
    // Resolved from the hosting activity on every recomposition, but only the navigator obtained
    // on first composition is kept by the remember below.
    val toolsEntryPoint = EntryPoints.get(context.findActivity(), ActivityToolsEntryPoint::class.java)
    val workoutTrackerNavigator = remember { toolsEntryPoint.getWorkoutTrackerNavigator() }
    val scaffoldState = rememberBottomSheetScaffoldState()
    val sheetState = rememberMultiTypeModalBottomSheetState(saver = rememberMutableStateSaver())
    // Tracks both coarse and fine location; the flow below treats either one as enough for GPS.
    val permissionsState = rememberMultiplePermissionsState(
        listOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
    )

    LaunchedEffect(Unit) {
        // snapshotFlow re-emits whenever the permission list read here changes. For example,
        // coarse granted and fine denied maps to true, and distinctUntilChanged drops repeats so
        // the view model only hears real flips. launchIn ties collection to this effect's scope,
        // so it stops when the screen leaves composition.
        snapshotFlow { permissionsState.permissions }
            .map { permissions ->
                permissions.any { permission -> permission.hasPermission }
            }
            .distinctUntilChanged()
            .onEach { hasGpsPermission ->
                viewModel.handleEvent(WorkoutTrackerEvent.OnGpsPermissionChanged(hasGpsPermission))
            }
            .launchIn(this)
    }

    // Overrides the default back navigation; the view model decides what a system back means for a
    // running workout.
    BackHandler {
        viewModel.handleEvent(WorkoutTrackerEvent.OnBackClick(action = WorkoutTrackerNavAction.System))
    }

    LifecycleEffect { lifecycleEvent ->
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            // Reapplied on every resume so that the hardware volume keys adjust the music stream,
            // which audio guidance is expected to use, rather than the ringer.
            context.findActivity().volumeControlStream = AudioManager.STREAM_MUSIC
        }
    }
    val lifecycleObservingState = rememberLifecycleHistoryObservingState()
    // Sent once per entry into composition, after the states above exist, because it passes method
    // references bound to those exact instances. isGpsPermissionDenied checks only the coarse
    // permission at this moment, whereas the flow above sends later changes.
    LaunchedEffect(Unit) {
        viewModel.handleEvent(
            WorkoutTrackerEvent.OnScreenStart(
                navigator = workoutTrackerNavigator,
                showSheet = sheetState::show,
                expandSheet = scaffoldState.bottomSheetState::expand,
                requestGpsPermission = permissionsState::launchMultiplePermissionRequest,
                lifecycleObservingState = lifecycleObservingState,
                isGpsPermissionDenied = ContextCompat.checkSelfPermission(
                    context,
                    "android.permission.ACCESS_COARSE_LOCATION"
                ) != PackageManager.PERMISSION_GRANTED,
            )
        )
    }
    // Hardware side key presses are forwarded as events; the handling is left to the view model.
    SideKeyEffect(Unit) {
        viewModel.handleEvent(WorkoutTrackerEvent.OnSideKeyClick)
    }
    // Keyed on the view model so the callback keeps the same identity across recompositions and
    // does not force the children to recompose.
    val onEvent = remember(viewModel) { viewModel::handleEvent }
    WorkoutTrackerScreenContent(
        state = state,
        onEvent = onEvent,
        sheetState = sheetState,
        scaffoldState = scaffoldState,
        modifier = modifier
    )
}

/**
 * Stateless content. Loading and Error draw nothing but the themed surface, so only Data has
 * visible UI.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun WorkoutTrackerScreenContent(
    state: WorkoutTrackerState,
    onEvent: (Event) -> Unit,
    sheetState: MultiTypeModalBottomSheetState,
    scaffoldState: BottomSheetScaffoldState,
    modifier: Modifier = Modifier,
) {
    ThemedSurface(modifier = modifier) {
        when (state) {
            is WorkoutTrackerState.Loading -> {}
            is WorkoutTrackerState.Error -> {}
            is WorkoutTrackerState.Data -> {
                // Wraps everything in the same modal sheet state whose show function was handed to
                // the view model, so the sheets it opens appear over this scaffold.
                MultiType(state = sheetState) {
                    BoxWithConstraints {
                        // maxHeight is in dp; its float value is the full space available, which
                        // later becomes the fixed height of the sheet so that expanding it fills
                        // the screen.
                        val sheetHeight = maxHeight.value
                        val peekHeight = SheetPeekHeightDimens.value
                        // Follows the settled sheet value, not the drag offset, so the main
                        // content animates only once the sheet has snapped to expanded or
                        // collapsed.
                        val transition = updateTransition(targetState = scaffoldState.bottomSheetState.currentValue)
                        BottomSheetScaffold(
                            sheetContent = {
                                SheetContent(
                                    sheetHeight = sheetHeight,
                                    peekHeight = peekHeight,
                                    scaffoldState = scaffoldState,
                                    progress = state.progress,
                                    controls = state.controls,
                                    settings = state.settings,
                                    onEvent = onEvent
                                )
                            },
                            scaffoldState = scaffoldState,
                            sheetPeekHeight = SheetPeekHeightDimens,
                        ) {
                            // Padding by the peek height keeps the tracker content clear of the
                            // collapsed sheet that overlaps it.
                            MainScreenContent(
                                transition = transition,
                                main = state.main,
                                bottomPadding = peekHeight,
                                onEvent = onEvent
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * contentKey uses the variant's class, so a new progress inside the same Activity or Pedometer
 * state updates in place without a fade; only switching variants, such as Activity to a permission
 * screen, crossfades.
 */
@Composable
private fun MainScreenContent(
    transition: Transition<BottomSheetValue>,
    main: WorkoutTrackerState.Data.Main,
    bottomPadding: Float,
    onEvent: (WorkoutTrackerEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Crossfade(
        label = "change main screen content",
        targetState = main,
        modifier = modifier,
        contentKey = { targetState -> targetState::class }
    ) { targetState ->
        when (targetState) {
            is WorkoutTrackerState.Data.Main.Activity -> ActivityTracker(
                progress = targetState.progress,
                transition = transition,
                bottomPadding = bottomPadding,
                onEvent = onEvent
            )
            is WorkoutTrackerState.Data.Main.Pedometer -> PedometerTracker(
                progress = targetState.progress,
                transition = transition,
                bottomPadding = bottomPadding,
                onEvent = onEvent
            )
            // The two permission screens are singleton variants, matched by equality rather than
            // type checks.
            WorkoutTrackerState.Data.Main.NoGpsPermissionFirstTimeScreen -> {
                GpsRequestPermissionFirstScreen(
                    onEvent = onEvent
                )
            }

            WorkoutTrackerState.Data.Main.NoGpsPermissionSecondTimeScreen -> {
                GpsRequestPermissionsSecondScreen(
                    onEvent = onEvent
                )
            }

        }
    }
}

/**
 * Keeps a translucent colour's alpha and halves an opaque one: alpha 1.0 becomes 0.5, while 0.3
 * stays 0.3.
 */
@Composable
private fun Placeholder(text: String, color: Color, modifier: Modifier = Modifier) {
    val colorValue = color.copy(alpha = if (color.alpha < 1f) color.alpha else 0.5f)
    // The background comes before the caller's modifier, so it also covers any padding added
    // there, while the border is drawn inside that padding.
    val modifierFinal = Modifier
        .background(colorValue)
        .then(modifier)
        .border(1.dp, Color.Black)
    Box(modifierFinal, contentAlignment = Alignment.Center) {
        // Fails fast if the theme does not provide WalkExtraTypography, since the caption style is
        // read from it.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(text = text, style = typography.caption)
    }
}

@Composable
private fun SettingsSheetContent(
    settings: WorkoutTrackerState.Data.Settings,
    onEvent: (WorkoutTrackerEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bottom padding adds the navigation bar inset so the last setting is not hidden behind
    // the system bar.
    val columnModifier = modifier.padding(
        start = 16.dp,
        top = 8.dp,
        end = 16.dp,
        bottom = navigationBarsBottomInset() + 16.dp
    )
    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Settings events carry a null action.
        AudioGuidanceSetting(isChecked = settings.isAudioGuidanceActive) { isChecked ->
            onEvent.invoke(
                WorkoutTrackerEvent.OnAudioGuidanceUserChanged(isAudioGuidanceActive = isChecked, action = null)
            )
        }
        val gpsSetting = settings.gpsSetting
        // Checked shows whether tracking is on, but the control is disabled until location
        // permission is granted. A user who lacks permission therefore sees the state but cannot
        // change it here.
        GpsTrackingSetting(
            isChecked = gpsSetting.isGpsTrackingAvailable,
            isEnabled = gpsSetting.isGpsPermissionGranted,
            onCheckedChange = { isChecked ->
                onEvent.invoke(
                    WorkoutTrackerEvent.OnGpsTrackingUserChanged(isGpsTrackingAvailable = isChecked, action = null)
                )
            },
            accuracy = gpsSetting.gpsAccuracy,
            onAccuracyChange = { accuracy ->
                onEvent.invoke(
                    WorkoutTrackerEvent.OnGpsAccuracyChanged(gpsAccuracy = accuracy, action = null)
                )
            },
            frequency = gpsSetting.gpsFrequency,
            onFrequencyChange = { frequency ->
                onEvent.invoke(
                    WorkoutTrackerEvent.OnGpsFrequencyChanged(gpsFrequency = frequency, action = null)
                )
            }
        )
    }
}

/**
 * The column is fixed to the full available height. When the sheet is collapsed only the peek part
 * shows: the handle, progress and controls.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SheetContent(
    sheetHeight: Float,
    peekHeight: Float,
    scaffoldState: BottomSheetScaffoldState,
    progress: WorkoutTrackerState.Data.Progress,
    controls: WorkoutTrackerState.Data.Controls,
    settings: WorkoutTrackerState.Data.Settings,
    onEvent: (WorkoutTrackerEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.height(sheetHeight.dp)) {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // The handle reflects the settled sheet value, matching the transition used by the
            // main content.
            BottomSheetSnap(state = scaffoldState.bottomSheetState.currentValue)
            WorkoutProgress(
                durationSeconds = progress.durationSeconds,
                distanceMeters = progress.distanceMeters,
                calories = progress.calories,
                onProgressClick = rememberDebounceAction {
                    onEvent.invoke(
                        WorkoutTrackerEvent.OnProgressClick(action = WorkoutTrackerNavAction.Presentation)
                    )
                }
            )
            // As in the main content, the controls crossfade only when the variant changes between
            // Pause and Result.
            Crossfade(
                label = "Controls change",
                targetState = controls,
                contentKey = { targetState -> targetState::class }
            ) { targetState ->
                when (targetState) {
                    WorkoutTrackerState.Data.Controls.Pause -> Controls(
                        onPauseClick = {
                            onEvent.invoke(WorkoutTrackerEvent.OnPauseClick)
                        },
                        onStopClick = { onEvent.invoke(WorkoutTrackerEvent.OnStopClick) }
                    )
                    WorkoutTrackerState.Data.Controls.Result -> ResultButton(
                        onClick = { onEvent.invoke(WorkoutTrackerEvent.OnResultClick) }
                    )
                }
            }
        }

        val bottomSheetState = scaffoldState.bottomSheetState
        // Expanded always shows settings; when collapsed, visibility depends on how far the sheet
        // is being dragged.
        val visible = when (bottomSheetState.currentValue) {
            BottomSheetValue.Expanded -> true
            BottomSheetValue.Collapsed -> remember(peekHeight, bottomSheetState.progress, sheetHeight) {
                // Visible only while the sheet is dragged at least 8 dp away from both anchors
                val min = 8 / (sheetHeight - peekHeight)
                val max = 1f - min
                bottomSheetState.progress in min..max
            }
        }
        // Weight makes the settings take the space left below the progress and controls inside the
        // fixed-height column.
        AnimatedAlphaVisibility(visible = visible, modifier = Modifier.weight(1f)) {
            SettingsSheetContent(settings = settings, onEvent = onEvent)
        }
    }
}

/**
 * Builds a 400 ms tween for Float animations of the sheet.
 */
private fun createSheetAnimationSpec(): TweenSpec<Float> = tween(durationMillis = 400)
