/*
 * Draws the quit-workout confirmation inside a shared modal bottom sheet and turns its two buttons
 * into WorkoutTrackerEvent calls on the given callback, hiding the sheet after each.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.runtime.Composable
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.features.workout.ui.tracker.components.QuitWorkoutSheet
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerSheetType

@Composable
internal fun QuitWorkoutSheetContent(
    onNewEvent: (WorkoutTrackerEvent) -> Unit,
    sheetState: MultiTypeModalBottomSheetState
) {
    // The sheet state holds one content type at a time; for any type other than QuiteWorkout this
    // composable draws nothing, so the same sheet can host other content.
    when (val type = sheetState.contentType) {
        is WorkoutTrackerSheetType.QuiteWorkout -> {
            // Cancel sends the sheet's cancel action, if it has one, and closes the sheet. Quit
            // sends QuitWorkoutClick first, then closes the sheet.
            QuitWorkoutSheet(
                onCancelClick = {
                    type.cancelAction?.let(onNewEvent)
                    sheetState.hide()
                },
                onQuiteClick = {
                    onNewEvent(WorkoutTrackerEvent.QuitWorkoutClick)
                    sheetState.hide()
                }
            )
        }

        else -> {}
    }
}
