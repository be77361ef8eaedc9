/*
 * Shows workoutControls running with the map anchor visible, padded 16dp, in the light theme.
 * useDarkTheme = false is the only argument that differs from WorkoutControlsLambda1.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class WorkoutControlsLambda2 {
    @Composable
    operator fun invoke() {
        // The callbacks take the next free indices, 9 to 15, and remember keeps each one as the
        // same object across recompositions. The remaining flags stay as in the dark variant.
        workoutControls(
            onResumeClicked = remember { TrackerPreviewLambda(9) },
            onPauseClicked = remember { TrackerPreviewLambda(10) },
            onStopClicked = remember { TrackerPreviewLambda(11) },
            onMapClicked = remember { TrackerPreviewLambda(12) },
            onScreenLockClicked = remember { TrackerPreviewLambda(13) },
            onTrainerClicked = remember { TrackerPreviewLambda(14) },
            onQuickActionsClicked = remember { TrackerPreviewLambda(15) },
            showMapAnchor = true,
            isRunning = true,
            useDarkTheme = false,
            modifier = Modifier.padding(16.dp)
        )
    }
}
