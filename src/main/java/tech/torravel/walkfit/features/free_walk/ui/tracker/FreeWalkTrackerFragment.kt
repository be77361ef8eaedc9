/*
 * Hosts the free-walk tracker screen: the fragment builds its view model from the walk type and
 * optional goal in its arguments, and FreeWalkTrackerScreen wires that model to the UI. State
 * flows down from the model's state flow into FreeWalkTrackerScreenContent, which switches between
 * map and statistics screens and overlays the walk controls. User actions flow back up as
 * FreeWalkTrackerEvent values passed to handleEvent. One-shot effects from the model are collected
 * once and turned into sheet changes, navigation, settings intents or a permission request, whose
 * result is fed back as an event.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.extensions.windowInsetsBottomDp
import tech.torravel.fitapps_compose_core.permissions.rememberMultiplePermissionsState
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.fitapps_compose_material2.state.rememberMultiTypeModalBottomSheetState
import tech.torravel.fitapps_core_android.extention.openAppSettings
import tech.torravel.walkfit.common.models.free_walk.FreeWalkState
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.components_compose.GreyThemeSurface
import tech.torravel.walkfit.core_android.extensions.locationPermissions
import tech.torravel.walkfit.features.free_walk.di.rememberFreeWalkNavigator
import tech.torravel.walkfit.features.free_walk.ui.tracker.components.FreeWalkControls
import tech.torravel.walkfit.features.free_walk.ui.tracker.components.MapScreen
import tech.torravel.walkfit.features.free_walk.ui.tracker.components.QuitFreeWalkSheet
import tech.torravel.walkfit.features.free_walk.ui.tracker.components.StatisticScreen
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerEffect
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerEvent
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerSheetHideReason
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerSheetType
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerState

@Stable
@AndroidEntryPoint
internal class FreeWalkTrackerFragment : Hilt_FreeWalkTrackerFragment() {
    @Composable
    override fun Content() {
        // The assisted factory receives arguments read at creation time. "key_type" must hold a
        // FreeWalkStrategyType, because the non-null cast throws otherwise. "key_goal" is cast to
        // Int?, so a missing goal becomes null.
        FreeWalkTrackerScreen(
            model = hiltViewModel<FreeWalkTrackerViewModel, FreeWalkTrackerViewModel.AssistedFactory>(
                creationCallback = { factory ->
                    factory.create(
                        requireArguments().getSerializable("key_type") as FreeWalkStrategyType,
                        requireArguments().get("key_goal") as Int?,
                    )
                }
            ),
            Modifier
        )
    }

    companion object
}

/**
 * Height reserved for the bottom controls. The map adds it to the bottom inset, and the statistics
 * screen uses it as bottom padding, so content is not hidden behind the buttons.
 */
val contentBottomPadding = 104.dp

@Composable
internal fun FreeWalkTrackerScreen(
    model: FreeWalkTrackerViewModel,
    modifier: Modifier = Modifier,
) {
    // Dismissals the user makes by swiping or pressing back close the quit sheet as a cancel does.
    val bottomSheetState = rememberMultiTypeModalBottomSheetState(onHide = { _, hideReason ->
        if (hideReason != MultiTypeModalBottomSheetState.HideReason.Unknown) {
            model.handleEvent(FreeWalkTrackerEvent.ConfirmDialogClosed)
        }
    })
    // Context is captured here because the effect collector below needs it to start settings
    // activities.
    val context = LocalContext.current
    val navigator = rememberFreeWalkNavigator()

    // Collected as Compose state, so each new model state recomposes the content below.
    val uiState by model.state.collectAsState()
    val permissionsState = rememberMultiplePermissionsState(
        permissions = locationPermissions,
    )
    // Keyed on Unit, so effects are collected once for as long as this screen stays in composition
    // and recompositions do not restart the collector.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                is FreeWalkTrackerEffect.ShowBottomSheet -> {
                    // Showing with a content type sets bottomSheetState.contentType, which the
                    // sheet content below switches on to render the quit sheet.
                    bottomSheetState.show(FreeWalkTrackerSheetType.QuitFreeWalk)
                }

                is FreeWalkTrackerEffect.HideBottomSheet -> {
                    bottomSheetState.hide()
                    // Only a cancel-driven hide also reports ConfirmDialogClosed here. Other hide
                    // reasons send no extra event from this branch.
                    if (effect.reason == FreeWalkTrackerSheetHideReason.CancelStopFreeWalkClick) {
                        model.handleEvent(FreeWalkTrackerEvent.ConfirmDialogClosed)
                    }
                }

                is FreeWalkTrackerEffect.OpenFreeWalkCompleteScreen -> {
                    // Leaves the tracker for the completion screen of the activity the model just
                    // saved, identified by effect.activityId.
                    navigator.navigateToRoute(effect.activityId)
                }

                FreeWalkTrackerEffect.OpenLocationSettings -> {
                    // Opens the system location-source settings so the user can turn location on.
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }

                FreeWalkTrackerEffect.OpenAppSettings -> {
                    context.openAppSettings()
                }

                FreeWalkTrackerEffect.RequestPermissions -> {
                    // The request suspends until the user answers. The result counts as granted
                    // only if every entry in the returned map is true; note that all{} on an empty
                    // map is true.
                    val permissionsGranted: Boolean = permissionsState.launchMultiplePermissionRequest().values.all { it }
                    // The outcome is sent back to the model, closing the loop started by the
                    // RequestPermissions effect.
                    model.handleEvent(FreeWalkTrackerEvent.LocationPermissionsChanged(permissionsGranted))
                }

                FreeWalkTrackerEffect.OpenFreeWalkTab -> {
                    navigator.navigateBack()
                }
            }
        }
    }

    // System back is intercepted and sent to the model as NavigateBackClick, so the model, not the
    // back stack, decides what back does.
    BackHandler(onBack = { model.handleEvent(FreeWalkTrackerEvent.NavigateBackClick) })

    // The content gets only state, an event sink and the sheet state, so it holds no model
    // reference and can be driven by any state value.
    FreeWalkTrackerScreenContent(
        state = uiState,
        onEvent = model::handleEvent,
        bottomSheetState = bottomSheetState,
        modifier = modifier,
    )
}

/**
 * Renders one tracker state with no side effects of its own beyond the screen-loaded effects.
 * Every user action goes out through onEvent.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun FreeWalkTrackerScreenContent(
    state: FreeWalkTrackerState,
    onEvent: (FreeWalkTrackerEvent) -> Unit,
    bottomSheetState: MultiTypeModalBottomSheetState,
    modifier: Modifier = Modifier,
) {
    GreyThemeSurface(
        modifier = modifier,
    ) {
        ModalBottomSheetLayout(
            sheetContent = {
                when (bottomSheetState.contentType) {
                    FreeWalkTrackerSheetType.QuitFreeWalk -> {
                        QuitFreeWalkSheet(
                            onConfirmClick = { onEvent(FreeWalkTrackerEvent.ConfirmStopFreeWalkClick) },
                            onCancelClick = { onEvent(FreeWalkTrackerEvent.CancelStopFreeWalkClick) },
                        )
                    }

                    null -> Unit
                }
            },
            modifier = Modifier,
            sheetState = bottomSheetState.sheetState,
            sheetShape = MaterialTheme.shapes.medium.copy(
                bottomStart = ZeroCornerSize,
                bottomEnd = ZeroCornerSize
            ),
        ) {
            when (state) {
                is FreeWalkTrackerState.Data -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // contentKey uses the screen's class, so only a switch between map and
                        // statistics triggers the crossfade. New data for the same screen class,
                        // such as map updates, just recomposes in place.
                        updateTransition(targetState = state.screen, label = "Screen animation").Crossfade(
                            modifier = Modifier.fillMaxSize(),
                            contentKey = { it::class },
                        ) { screen ->
                            when (screen) {
                                is FreeWalkTrackerState.Data.Screen.MapScreen -> {
                                    // Derived per recomposition from the map state; it decides
                                    // which loaded event the action sends.
                                    val noPermissions =
                                        screen.mapState is FreeWalkTrackerState.Data.Screen.MapScreen.MapState.NoPermissions
                                    // Keyed on noPermissions, so the effect fires when the map
                                    // first appears and again whenever permission status flips.
                                    // The cast is sound because kind 0 always passes an event
                                    // object.
                                    SideKeyEffect(
                                        key = noPermissions,
                                        effect = FreeWalkTrackerAction({ onEvent(it as FreeWalkTrackerEvent) }, noPermissions),
                                    )
                                    // The bottom padding adds the system inset to the reserved
                                    // control height. For example, a 24dp inset gives 24 + 104 =
                                    // 128dp.
                                    val contentPadding = PaddingValues(
                                        start = 16.dp,
                                        end = 16.dp,
                                        top = 16.dp,
                                        bottom = windowInsetsBottomDp() + contentBottomPadding,
                                    )
                                    // The camera callback supplies (reason, position), while the
                                    // event takes (position, reason), so the order is swapped on
                                    // purpose.
                                    MapScreen(
                                        data = screen,
                                        mainGoalContentPaddings = contentPadding,
                                        onProvideLocationClick = { onEvent(FreeWalkTrackerEvent.ProvideLocationDetailsClick) },
                                        onCurrentPositionClick = { onEvent(FreeWalkTrackerEvent.CurrentPositionClick) },
                                        onCameraInteract = { reason, position ->
                                            onEvent(FreeWalkTrackerEvent.CameraInteracted(position, reason))
                                        },
                                        modifier = Modifier.fillMaxSize(),
                                    )
                                }

                                is FreeWalkTrackerState.Data.Screen.StatisticsScreen -> {
                                    // A Unit key fires the event once each time the statistics
                                    // screen enters composition, including each switch back from
                                    // the map.
                                    SideKeyEffect(
                                        key = Unit,
                                        effect = { onEvent(FreeWalkTrackerEvent.StatisticsScreenLoaded) },
                                    )

                                    // The bottom padding comes first in the chain, then the
                                    // status-bar and system-bar insets are applied inside it.
                                    StatisticScreen(
                                        data = screen,
                                        modifier = Modifier
                                            .padding(bottom = contentBottomPadding)
                                            .statusBarsPadding()
                                            .systemBarsPadding()
                                            .fillMaxSize(),
                                    )
                                }
                            }
                        }
                        // Drawn after the crossfade in the Box, so the controls sit on top of
                        // either screen. They show as playing only for RUNNING; every other walk
                        // state shows the resume control path.
                        FreeWalkControls(
                            isPlaying = state.freeWalkState == FreeWalkState.RUNNING,
                            trackerScreenType = state.screenType,
                            onResumeClick = { onEvent(FreeWalkTrackerEvent.ResumeClick) },
                            onPauseClick = { onEvent(FreeWalkTrackerEvent.PauseClick) },
                            onStopClick = { onEvent(FreeWalkTrackerEvent.StopClick) },
                            onShowMapClick = { onEvent(FreeWalkTrackerEvent.ShowMapClick) },
                            onShowStatisticsClick = { onEvent(FreeWalkTrackerEvent.ShowStatisticsClick) },
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(top = 24.dp, bottom = 16.dp)
                                .systemBarsPadding()
                                .fillMaxWidth(),
                        )
                    }
                }

                // Before the first Data state only the surface and sheet layout exist, so the
                // screen is blank.
                FreeWalkTrackerState.Initial -> Unit
            }
        }
    }
}
