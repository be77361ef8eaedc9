/*
 * Opens the workout info sheet: it logs an analytics click event, then shows the shared sheet with
 * a WorkoutInfo payload that BottomDialogContent renders.
 */
package tech.torravel.walkfit.features.workout.preview

import androidx.compose.runtime.State
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.features.workout.preview.models.BottomDialogState

internal class WorkoutInfoClick(
    private val viewModel: WorkoutPreviewViewModel,
    private val sheetState: MultiTypeModalBottomSheetState,
    private val titleState: State<String>,
    private val descriptionState: State<String>
) : () -> Unit {

    override fun invoke() {
        viewModel.analyticsTracker.trackEvent("workout_preview__info__click")

        // Title and description are read from their states at click time, so the sheet shows the
        // latest values, not those from when the handler was built.
        val workoutInfo = BottomDialogState.WorkoutInfo(
            title = titleState.value,
            description = descriptionState.value
        )

        sheetState.show(workoutInfo, null)
    }

}
