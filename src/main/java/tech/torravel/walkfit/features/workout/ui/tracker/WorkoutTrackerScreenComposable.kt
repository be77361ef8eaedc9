package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

/**
 * Returns a restart lambda that re-invokes content with the captured arguments.
 */
internal fun screenComposable(
    peekHeight: Float,
    headerHeight: Float,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    progressState: WorkoutTrackerState.Data.Progress,
    controlsState: WorkoutTrackerState.Data.Controls,
    settingsState: WorkoutTrackerState.Data.Settings,
    onNewEvent: (WorkoutTrackerEvent) -> Unit,
    modifier: Modifier,
): @Composable () -> Unit =
    {
        content(
            peekHeight,
            headerHeight,
            bottomSheetScaffoldState,
            progressState,
            controlsState,
            settingsState,
            onNewEvent,
            modifier,
        )
    }
