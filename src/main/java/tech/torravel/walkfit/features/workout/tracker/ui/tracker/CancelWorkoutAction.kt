/*
 * Handles the cancel button of the quit-workout sheet: it sends the sheet's optional cancel event,
 * then hides the sheet.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerSheetType

internal class CancelWorkoutAction(
    private val sheetType: WorkoutTrackerSheetType,
    private val onEvent: (WorkoutTrackerEvent) -> Unit,
    private val sheetState: MultiTypeModalBottomSheetState,
) : () -> Unit {

    /**
     * Throws ClassCastException unless sheetType is QuiteWorkout. A null cancelAction sends
     * nothing, but the sheet is still hidden.
     */
    override fun invoke() {
        (sheetType as WorkoutTrackerSheetType.QuiteWorkout).cancelAction?.let { event ->
            onEvent(event)
        }

        sheetState.hide(null)
    }
}
