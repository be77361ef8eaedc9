/*
 * Builds the bottom-sheet scaffold, whose peek height animates with full-screen mode. One animated
 * Dp state sets the peek height and is also passed to both the sheet content and the main content,
 * so all three read the same frame value. The maximum height from the enclosing constraints goes
 * to the sheet content, which uses it to set its own height limit.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.bottomInsetHeight
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

@Composable
internal fun BoxWithConstraintsScope.WorkoutTrackerScreenContent1_2_1(
    transition: Transition<Boolean>,
    scaffoldState: BottomSheetScaffoldState,
    onAction: (WorkoutTrackerEvent) -> Unit,
    state: WorkoutTrackerState,
) {
    // maxHeight of the BoxWithConstraints scope is a Dp, even though it is stored under this name.
    val maxHeightPx = maxHeight
    // This is whatever bottomInsetHeight() returns plus 178 dp. For example, a 48 dp inset gives a
    // 226 dp peek.
    val collapsedSheetHeight = bottomInsetHeight() + 178.dp
    // Full-screen mode targets 0 dp, which hides the peek, and otherwise targets the collapsed
    // height. Both directions use the same 400 ms spec.
    val sheetHeightState = transition.animateDp(
        transitionSpec = { WorkoutTrackerScreenContent1_2_1_collapsedSheetHeight_2() },
        label = "sheet height",
    ) { isFullScreenMode ->
        if (isFullScreenMode) 0.dp else collapsedSheetHeight
    }
    // Reading value here recomposes this function on every animation frame, so the peek height
    // follows the animation.
    val sheetHeight = sheetHeightState.value
    BottomSheetScaffold(
        sheetContent = {
            WorkoutTrackerScreenContent1_2_1_1(maxHeightPx, state, scaffoldState, onAction, sheetHeightState)
        },
        scaffoldState = scaffoldState,
        sheetShape = MaterialTheme.shapes.medium.copy(
            bottomStart = ZeroCornerSize,
            bottomEnd = ZeroCornerSize
        ),
        sheetElevation = Dimens.Elevation.defaultElevation,
        sheetPeekHeight = sheetHeight,
        content = { WorkoutTrackerScreenContent1_2_1_2(state, transition, onAction, sheetHeightState) }
    )
}
