/*
 * Renders the workout tracker as two nested sheet layers. The outer modal sheet, driven by
 * sheetState.collapsableSheetState, shows the quit-workout confirmation when
 * collapsableSheetDataState is QuiteWorkout and nothing otherwise. Beneath it, and only for a Data
 * state, a bottom sheet scaffold places the progress and controls sheet over the main content. One
 * boolean transition on isFullScreenMode animates the sheet peek height, and that animated value
 * feeds the scaffold, the sheet and the main content so they move together.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.bottomInsetHeight
import tech.torravel.fitapps_compose_core.extensions.topInsetHeight
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.components.QuitWorkoutSheet
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerSheetType
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun WorkoutTrackerModalContent(
    state: WorkoutTrackerState,
    sheetState: MultiTypeModalBottomSheetState,
    onEvent: (WorkoutTrackerEvent) -> Unit,
    scaffoldState: BottomSheetScaffoldState,
) {
    // The as? cast yields null for every non-Data state, which the transition below treats as not
    // full screen.
    val dataState = state as? WorkoutTrackerState.Data
    // Created before the Data check, so the transition exists on every composition;
    // MainScreenContent also receives it.
    val transition = updateTransition(dataState?.isFullScreenMode ?: false, label = "full screen mode")
    ModalBottomSheetLayout(
        sheetContent = {
            when (val sheetType = sheetState.collapsableSheetDataState) {
                is WorkoutTrackerSheetType.QuiteWorkout -> {
                    // Both callbacks are remembered, so the sheet keeps the same lambda instances
                    // until a key changes; the quit callback also keys on sheetType and is rebuilt
                    // for each new sheet data value.
                    QuitWorkoutSheet(
                        onCancelClick = remember(onEvent, sheetState) { quitCancelAction(onEvent, sheetState) },
                        onQuitClick = remember(sheetType, onEvent, sheetState) {
                            quitWorkoutAction(sheetType, onEvent, sheetState)
                        }
                    )
                }
                else -> Unit
            }
        },
        sheetState = sheetState.collapsableSheetState,
        sheetShape = MaterialTheme.shapes.medium.copy(
            bottomStart = ZeroCornerSize,
            bottomEnd = ZeroCornerSize
        )
    ) {
        // Non-Data states leave the area under the modal sheet empty, while the quit sheet above
        // can still appear.
        if (state !is WorkoutTrackerState.Data) return@ModalBottomSheetLayout

        BoxWithConstraints {
            // The sheet's height is this full box height minus the top inset and the app bar
            // height.
            val expandedOffset = maxHeight
            // The collapsed peek is the bottom system inset plus 178 dp; for example, a 24 dp
            // inset gives 202 dp.
            val collapsedOffset = bottomInsetHeight() + 178.dp

            // Peek height shrinks to zero while the tracker is in full screen mode
            val sheetPeek = transition.animateDp(
                transitionSpec = { createSheetAnimationSpec<Dp>() },
                targetValueByState = { fullScreenMode -> if (fullScreenMode) 0.dp else collapsedOffset }
            )

            // sheetPeek.value is read for the peek height, the sheet content and the main
            // content's parentHeight, so every animation frame gives all three the same value.
            BottomSheetScaffold(
                sheetContent = {
                    val sheetHeight =
                        expandedOffset - topInsetHeight() - Dimens.AppBar.height
                    SheetContent(
                        sheetHeight,
                        isFullScreenModeAnimated = sheetPeek.value,
                        scaffoldState = scaffoldState,
                        progressItemsData = state.progress,
                        controlsItemsData = state.controls,
                        controlsSettings = state.settings,
                        onEvent = onEvent,
                    )
                },
                scaffoldState = scaffoldState,
                sheetElevation = Dimens.Elevation.bottomSheet,
                sheetShape = MaterialTheme.shapes.medium.copy(bottomStart = ZeroCornerSize, bottomEnd = ZeroCornerSize),
                sheetPeekHeight = sheetPeek.value,
                content = { _ ->
                    MainScreenContent(
                        fullScreenModeTransition = transition,
                        mainData = state.main,
                        parentHeight = sheetPeek.value,
                        onEvent = onEvent
                    )
                }
            )
        }
    }
}
