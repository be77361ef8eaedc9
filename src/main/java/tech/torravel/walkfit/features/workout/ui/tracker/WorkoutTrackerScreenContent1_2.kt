/*
 * Renders the scaffold only for Data state, so any other state shows nothing inside the modal
 * layout.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

@Composable
internal fun WorkoutTrackerScreenContent1_2(
    transition: Transition<Boolean>,
    scaffoldState: BottomSheetScaffoldState,
    onAction: (WorkoutTrackerEvent) -> Unit,
    state: WorkoutTrackerState
) {
    if (state is WorkoutTrackerState.Data) {
        // BoxWithConstraints supplies the measured maximum height, which the next level passes on
        // to size the expanded sheet.
        BoxWithConstraints {
            WorkoutTrackerScreenContent1_2_1(transition, scaffoldState, onAction, state)
        }
    }
}
