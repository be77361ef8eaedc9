/*
 * Wraps the workout tracker screen in a modal bottom sheet that shows the quit-workout content,
 * and builds the full-screen-mode transition used by the nested content. The Boolean transition is
 * created once here and passed down to the scaffold and main content, so the sheet height and the
 * main layout animate in step. Events from the sheet and the content leave through the single
 * onAction callback.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

/**
 * The opt-in is required because ModalBottomSheetLayout in Material 2 is marked as experimental
 * API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun WorkoutTrackerScreenContent1(
    state: WorkoutTrackerState,
    sheetState: MultiTypeModalBottomSheetState,
    onAction: (WorkoutTrackerEvent) -> Unit,
    scaffoldState: BottomSheetScaffoldState,
) {
    // This is null for any state other than Data, and the elvis below then targets false, so those
    // states count as not full screen.
    val hideOnUpDownScroll = (state as? WorkoutTrackerState.Data)?.isFullScreenMode
    // Each change of the target starts the transition, and every child animates its own values
    // against it.
    val transition = updateTransition(
        targetState = hideOnUpDownScroll ?: false,
        label = "full screen mode"
    )
    // The layout gets the plain sheet state, and the sheet content gets the wrapper.
    ModalBottomSheetLayout(
        sheetContent = { QuitWorkoutSheetContent(onAction, sheetState) },
        sheetState = sheetState.sheetState,
        sheetShape = MaterialTheme.shapes.medium.copy(
            bottomStart = ZeroCornerSize,
            bottomEnd = ZeroCornerSize
        ),
        content = { WorkoutTrackerScreenContent1_2(transition, scaffoldState, onAction, state) }
    )
}
