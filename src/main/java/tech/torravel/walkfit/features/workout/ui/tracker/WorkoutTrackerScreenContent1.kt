package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composer
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

internal class WorkoutTrackerScreenContent1(
    private val state: WorkoutTrackerState,
    private val sheetState: MultiTypeModalBottomSheetState,
    private val onAction: (WorkoutTrackerAction) -> Unit,
    private val scaffoldState: BottomSheetScaffoldState
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((p2 and 0x0000000b) == 0x00000002 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // For any state other than Data this is null, so the transition targets false and
            // full-screen mode stays off.
            val hideOnUpDownScroll = (state as? WorkoutTrackerState.Data)?.isFullScreenMode
            val transition = updateTransition(
                targetState = hideOnUpDownScroll ?: false,
                label = "full screen mode"
            )
            // The local shadows the property. The layout gets the plain sheet state, and the sheet
            // content gets the wrapper through this.sheetState.
            val sheetState = sheetState.getSheetState()
            ModalBottomSheetLayout(
                sheetContent = WorkoutTrackerScreenContent1_1(onAction, this.sheetState),
                sheetState = sheetState,
                sheetShape = MaterialTheme.shapes.medium.copy(
                    bottomStart = ZeroCornerSize,
                    bottomEnd = ZeroCornerSize
                ),
                content = WorkoutTrackerScreenContent1_2(transition, scaffoldState, onAction, state)
            )
        }
    }
}
