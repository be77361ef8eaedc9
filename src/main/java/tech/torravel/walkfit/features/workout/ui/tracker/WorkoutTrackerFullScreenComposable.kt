package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

/**
 * Returns a restart lambda for mainScreenContent with the captured arguments.
 */
internal fun mainScreenComposable(
    fullScreenTransition: Transition<Boolean>,
    mainState: WorkoutTrackerState.Data.Main,
    offset: Float,
    onNewEvent: (WorkoutTrackerEvent) -> Unit,
    modifier: Modifier,
): @Composable () -> Unit =
    {
        mainScreenContent(
            fullScreenTransition,
            mainState,
            offset,
            onNewEvent,
            modifier,
        )
    }
