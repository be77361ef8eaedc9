/*
 * Reports a quit click through the given event callback and then hides the modal sheet.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

internal class QuitWorkoutClickAction(
    private val onEvent: (WorkoutTrackerEvent) -> Unit,
    private val sheetState: MultiTypeModalBottomSheetState,
) : () -> Unit {

    override fun invoke() {
        // The event goes out before the hide, so the view model learns of the quit before the
        // sheet starts closing.
        onEvent(WorkoutTrackerEvent.QuitWorkoutClick)

        sheetState.hide(null)
    }
}
