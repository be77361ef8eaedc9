package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

/**
 * Returns a restart lambda that re-invokes content with the captured arguments. Setting bit 0 of
 * the changed flags makes that call recompose instead of skipping, and updateChangedFlags adjusts
 * the remaining bits for this call.
 */
fun screenComposable(
    peekHeight: Float,
    headerHeight: Float,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    progressState: WorkoutTrackerState.Data.Progress,
    controlsState: WorkoutTrackerState.Data.Controls,
    settingsState: WorkoutTrackerState.Data.Settings,
    onNewEvent: (WorkoutTrackerEvent) -> Unit,
    modifier: Modifier,
): (Composer, Int) -> Unit =
    { composer, i ->
        content(
            peekHeight,
            headerHeight,
            bottomSheetScaffoldState,
            progressState,
            controlsState,
            settingsState,
            onNewEvent,
            modifier,
            composer,
            updateChangedFlags(i or 0b1),
        )
    }
