package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composer
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

internal class WorkoutTrackerScreenContent1_2(
    private val transition: Transition<Boolean>,
    private val scaffoldState: BottomSheetScaffoldState,
    private val onAction: (WorkoutTrackerAction) -> Unit,
    private val state: WorkoutTrackerState
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((p2 and 0x0000000b) == 0x00000002 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // Any state other than Data draws nothing here. The nested sheet and main content cast
            // state to Data, so they rely on this check.
            if (state is WorkoutTrackerState.Data) {
                // Supplies the maxHeight that the sheet content uses to bound its height.
                BoxWithConstraints(
                    content = WorkoutTrackerScreenContent1_2_1(transition, scaffoldState, onAction, state)
                )
            }
        }
    }
}
