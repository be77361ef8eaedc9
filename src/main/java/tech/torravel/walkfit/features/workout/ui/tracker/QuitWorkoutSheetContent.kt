package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.features.settings.account.ui.change_password.BottomSheetConfirmAction
import tech.torravel.walkfit.features.workout.ui.tracker.components.QuitWorkoutSheet
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerSheetType

internal class QuitWorkoutSheetContent(
    private val onNewEvent: (WorkoutTrackerEvent) -> Unit,
    private val sheetState: MultiTypeModalBottomSheetState
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Only the QuiteWorkout sheet type draws content here.
        when (sheetState.contentType) {
            is WorkoutTrackerSheetType.QuiteWorkout -> {
                // Cancel is handled by BottomSheetConfirmAction with the same callback and sheet
                // state. Quit sends Quit first, then closes the sheet.
                QuitWorkoutSheet(
                    onCancel = BottomSheetConfirmAction(onNewEvent, sheetState),
                    onQuit = {
                        onNewEvent(WorkoutTrackerEvent.Quit)
                        sheetState.close()
                    }
                )
            }

            // No sheet type is set, so nothing is drawn.
            null -> {}
        }
    }
}
