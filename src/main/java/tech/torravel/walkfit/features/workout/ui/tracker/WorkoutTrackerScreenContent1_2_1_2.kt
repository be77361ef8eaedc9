/*
 * Fills the scaffold's main area with the main part of the Data state, the shared full-screen
 * transition and the current animated sheet height.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

@Composable
internal fun WorkoutTrackerScreenContent1_2_1_2(
    state: WorkoutTrackerState,
    transition: Transition<Boolean>,
    onAction: (WorkoutTrackerEvent) -> Unit,
    sheetHeightState: State<Dp>,
) {
    // This cast relies on the Data check made in WorkoutTrackerScreenContent1_2.
    val main = (state as WorkoutTrackerState.Data).main
    // MainScreenContent gets this frame's peek height, for example 0 dp once full-screen mode has
    // finished animating.
    MainScreenContent(
        transition,
        main,
        sheetHeightState.value,
        onAction,
    )
}
