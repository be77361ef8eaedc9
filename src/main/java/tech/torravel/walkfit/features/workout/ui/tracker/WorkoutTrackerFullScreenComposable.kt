package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

/**
 * Returns a restart lambda for mainScreenContent with the captured arguments. Bit 0 of the changed
 * flags is forced on so the re-invoked content recomposes rather than skips.
 */
fun mainScreenComposable(
    fullScreenTransition: Transition<Boolean>,
    mainState: WorkoutTrackerState.Data.Main,
    offset: Float,
    onNewEvent: (WorkoutTrackerEvent) -> Unit,
    modifier: Modifier,
): (Composer, Int) -> Unit =
    { composer, i ->
        mainScreenContent(
            fullScreenTransition,
            mainState,
            offset,
            onNewEvent,
            modifier,
            composer,
            updateChangedFlags(i or 0b1),
        )
    }
