/*
 * Holds three composable lambdas with fixed arguments. Two of them render WorkoutControls in its
 * active and paused states, and the third lays out six SquareButton variants side by side. Every
 * callback is empty, so clicks change nothing. The two WorkoutControls lambdas differ only in
 * isWorkoutActive.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R

internal object WorkoutControlsLambdas {
    /**
     * Active state: previous and next are both allowed, and the controls get 16 dp of padding on
     * every side.
     */
    val workoutControlsLambda1 = @Composable {
        WorkoutControls(
            onPauseClick = {},
            onResumeClick = {},
            onSaveClick = {},
            onExitClick = {},
            onRemoteClick = {},
            onPreviousClick = {},
            onNextClick = {},
            canGoPrevious = true,
            canGoNext = true,
            isWorkoutActive = true,
            modifier = Modifier.padding(16.dp),
        )
    }

    /**
     * Uses the same arguments as the lambda above except that isWorkoutActive is false, so any
     * difference comes from that flag alone.
     */
    val workoutControlsLambda2 = @Composable {
        WorkoutControls(
            onPauseClick = {},
            onResumeClick = {},
            onSaveClick = {},
            onExitClick = {},
            onRemoteClick = {},
            onPreviousClick = {},
            onNextClick = {},
            canGoPrevious = true,
            canGoNext = true,
            isWorkoutActive = false,
            modifier = Modifier.padding(16.dp),
        )
    }

    val workoutControlsLambda3 = @Composable {
        // The buttons are spaced 16 dp apart and centred vertically. Every one uses the same play
        // icon, so only the flags differ between them.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // First pair: both enabled and interactive, with the second also passing isSelected =
            // false explicitly.
            SquareButton(
                iconRes = R.drawable.ic_play_24,
                enabled = true,
                canInteract = true,
                onClick = {},
            )
            SquareButton(
                iconRes = R.drawable.ic_play_24,
                enabled = true,
                canInteract = true,
                onClick = {},
                isSelected = false,
            )

            // The second pair repeats the first with canInteract turned off.
            SquareButton(
                iconRes = R.drawable.ic_play_24,
                enabled = true,
                canInteract = false,
                onClick = {},
            )
            SquareButton(
                iconRes = R.drawable.ic_play_24,
                enabled = true,
                canInteract = false,
                onClick = {},
                isSelected = false,
            )

            // The last two are disabled and cover canInteract true and false.
            SquareButton(
                iconRes = R.drawable.ic_play_24,
                enabled = false,
                canInteract = true,
                onClick = {},
            )
            SquareButton(
                iconRes = R.drawable.ic_play_24,
                enabled = false,
                canInteract = false,
                onClick = {},
            )
        }
    }
}
