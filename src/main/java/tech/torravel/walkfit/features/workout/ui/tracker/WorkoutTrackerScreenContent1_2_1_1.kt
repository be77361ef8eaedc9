/*
 * Adapts the scaffold's sheet slot to SheetContent by computing the height left for the sheet and
 * unpacking the parts of the Data state.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import tech.torravel.fitapps_compose_core.extensions.topInsetHeight
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

@Composable
internal fun WorkoutTrackerScreenContent1_2_1_1(
    availableHeight: Dp,
    state: WorkoutTrackerState,
    scaffoldState: BottomSheetScaffoldState,
    onAction: (WorkoutTrackerEvent) -> Unit,
    sheetHeightState: State<Dp>,
) {
    // The top inset and the app bar height are subtracted from the available height. For example,
    // 800 dp available minus a 24 dp inset and a 56 dp bar leaves 720 dp.
    val maxHeightPx = availableHeight - topInsetHeight() - Dimens.AppBar.height
    // The current animated peek height is passed to SheetContent on each frame.
    val transitionSheetHeight = sheetHeightState.value
    // This cast holds because this function is only reached under the Data check in
    // WorkoutTrackerScreenContent1_2.
    val data = state as WorkoutTrackerState.Data
    SheetContent(
        maxHeightPx,
        transitionSheetHeight,
        scaffoldState,
        data.progress,
        data.controls,
        data.settings,
        onAction,
    )
}
