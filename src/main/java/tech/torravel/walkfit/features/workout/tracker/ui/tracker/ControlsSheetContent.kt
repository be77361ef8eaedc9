/*
 * Draws the controls area of the tracker sheet according to the controls state. An active workout
 * gets WorkoutControls, a finished one gets a single full-width finish button, and any other state
 * draws nothing. Every click leaves through onEvent as exactly one WorkoutTrackerEvent, built by
 * the click-action extension properties on the callback. Those properties create a new function on
 * every read, so each is wrapped in remember keyed on onEvent to keep one instance until the
 * callback itself changes.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.components.WorkoutControls
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

/**
 * The Active branch passes canStartPreviousExercise, isMusicEnabled and isResumed straight through
 * from the state. The two branches also use different vertical padding: 20 and 28 dp for the
 * active controls, 24 and 32 dp for the finish button. Only Active and Finished are matched, so
 * any other Controls subtype reaches the else branch and renders nothing.
 */
@Composable
internal fun ControlsSheetContent(
    controls: WorkoutTrackerState.Data.Controls,
    onEvent: (WorkoutTrackerEvent) -> Unit,
) {
    // Every click callback is remembered per onEvent and debounced against repeated taps
    when (controls) {
        is WorkoutTrackerState.Data.Controls.Active -> WorkoutControls(
            cancelResumedQuit = debounceAction(remember(onEvent) { onEvent.cancelResumedWorkoutQuitSheetClickAction }),
            pause = debounceAction(remember(onEvent) { onEvent.pauseWorkoutClickAction }),
            stop = debounceAction(remember(onEvent) { onEvent.stopWorkoutClickAction }),
            previousExercise = debounceAction(remember(onEvent) { onEvent.startPreviousExerciseClickAction }),
            nextExercise = debounceAction(remember(onEvent) { onEvent.startNextExerciseClickAction }),
            music = debounceAction(remember(onEvent) { onEvent.musicClickAction }),
            settings = debounceAction(remember(onEvent) { onEvent.settingsClickAction }),
            canStartPreviousExercise = controls.canStartPreviousExercise,
            isMusicEnabled = controls.isMusicEnabled,
            isResumed = controls.isResumed,
            modifier = Modifier.padding(top = 20.dp, bottom = 28.dp),
        )
        is WorkoutTrackerState.Data.Controls.Finished -> WalkButton(
            text = stringResource(R.string.workout_controls_finish),
            onClick = debounceAction(remember(onEvent) { onEvent.finishWorkoutClickAction }),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 32.dp),
        )
        else -> Unit
    }
}
