/*
 * Picks the controls shown at the bottom of the workout tracker from the Controls state: a full
 * row of workout controls while the workout is active, or a single finish button once it has
 * finished. It holds no state of its own; every tap goes up through onNewEvent, and the state's
 * fields only decide which buttons are enabled and whether the row shows the playing state.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.features.workout.ui.tracker.components.WorkoutControls
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

/**
 * The output depends only on controls and onNewEvent, so the caller's state must change for the
 * shown buttons or their enabled flags to change.
 */
@Composable
internal fun SheetControlsLambda(
    onNewEvent: (WorkoutTrackerEvent) -> Unit,
    controls: WorkoutTrackerState.Data.Controls,
) {
    // Binding the subject to a val lets each branch read its subtype's fields through a smart
    // cast, as in state.canStartPreviousExercise below.
    when (val state = controls) {
        is WorkoutTrackerState.Data.Controls.Active -> {
            // Each tap is turned into one WorkoutTrackerEvent through debounceAction, so this
            // never changes state itself. Stop opens the quit sheet, as a back press does.
            WorkoutControls(
                onPlayClick = debounceAction { onNewEvent(WorkoutTrackerEvent.ResumeWorkoutClick) },
                onPauseClick = debounceAction { onNewEvent(WorkoutTrackerEvent.PauseWorkoutClick) },
                onStopClick = debounceAction { onNewEvent(WorkoutTrackerEvent.BackClick) },
                onPreviousExerciseClick = debounceAction { onNewEvent(WorkoutTrackerEvent.StartPreviousExerciseClick) },
                onNextExerciseClick = debounceAction { onNewEvent(WorkoutTrackerEvent.StartNextExerciseClick) },
                onMusicClick = debounceAction { onNewEvent(WorkoutTrackerEvent.MusicClick) },
                onSettingsClick = debounceAction { onNewEvent(WorkoutTrackerEvent.SettingsClick) },
                previousEnabled = state.canStartPreviousExercise,
                musicEnabled = state.isMusicEnabled,
                isPlaying = state.isResumed,
                modifier = Modifier.padding(top = 20.dp, bottom = 28.dp)
            )
        }

        is WorkoutTrackerState.Data.Controls.Finished -> {
            // A finished workout offers only one action, which sends FinishWorkoutClick.
            InnerWalkButton(
                text = stringResource(R.string.workout_end_completed_action),
                onClick = debounceAction { onNewEvent(WorkoutTrackerEvent.FinishWorkoutClick) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 32.dp)
            )
        }
    }
}
