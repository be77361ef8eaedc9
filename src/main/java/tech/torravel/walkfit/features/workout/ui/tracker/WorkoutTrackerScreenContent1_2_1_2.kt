package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

internal class WorkoutTrackerScreenContent1_2_1_2(
    private val state: WorkoutTrackerState,
    private val transition: Transition<Boolean>,
    private val onAction: (WorkoutTrackerAction) -> Unit,
    private val sheetHeightState: State<Dp>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((p3 and 0x00000051) == 0x00000010 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Same precondition as the sheet content. A state other than Data throws
            // ClassCastException here.
            val main = (state as WorkoutTrackerState.Data).main
            // Passes the current animated sheet height, read here so this content recomposes as
            // the peek height animates.
            MainScreenContent(
                transition,
                main,
                sheetHeightState.value,
                onAction,
                null
            )
        }
    }
}
