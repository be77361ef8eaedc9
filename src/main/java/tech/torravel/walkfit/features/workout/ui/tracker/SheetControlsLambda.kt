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
import tech.torravel.walkfit.features.workout.ui.tracker.components.workoutControls
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

/**
 * Renders the bottom controls for the current phase: the full set of workout controls while
 * active, and a single completion button once finished.
 */
internal class SheetControlsLambda(
    private val onNewEvent: (WorkoutTrackerEvent) -> Unit
) : @Composable (controls: WorkoutTrackerState.Data.Controls) -> Unit {
    @Composable
    override fun invoke(controls: WorkoutTrackerState.Data.Controls) {
        when (val state = controls) {
            is WorkoutTrackerState.Data.Controls.Active -> {
                // Each tap is turned into one WorkoutTrackerEvent through debounceAction, so this
                // class never changes state itself.
                workoutControls(
                    onShareAction = debounceAction { onNewEvent(WorkoutTrackerEvent.Share) },
                    onSettingsAction = debounceAction { onNewEvent(WorkoutTrackerEvent.OpenSettingsSheet) },
                    onMusicAction = debounceAction { onNewEvent(WorkoutTrackerEvent.OpenMusicSheet) },
                    onStopAction = debounceAction { onNewEvent(WorkoutTrackerEvent.OpenStopWorkoutSheet) },
                    onPreviousAction = debounceAction { onNewEvent(WorkoutTrackerEvent.PreviousExercise) },
                    onNextAction = debounceAction { onNewEvent(WorkoutTrackerEvent.NextExercise) },
                    onPlayPauseAction = debounceAction { onNewEvent(WorkoutTrackerEvent.PlayPause) },
                    canStartPreviousExercise = state.canStartPreviousExercise,
                    isMusicEnabled = state.isMusicEnabled,
                    isPlaying = state.isResumed,
                    modifier = Modifier.padding(top = 20.dp, bottom = 28.dp)
                )
            }

            is WorkoutTrackerState.Data.Controls.Finished -> {
                // A finished workout offers only one action, which sends OnComplete.
                InnerWalkButton(
                    text = stringResource(R.string.workout_end_completed_action),
                    onClick = debounceAction { onNewEvent(WorkoutTrackerEvent.OnComplete) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, bottom = 32.dp)
                )
            }
        }
    }
}
