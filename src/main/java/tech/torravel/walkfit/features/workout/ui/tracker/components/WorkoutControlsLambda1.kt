/*
 * Shows workoutControls in the running state with the map anchor shown, in the dark theme, padded
 * 16dp on every side. It matches WorkoutControlsLambda2 except for useDarkTheme.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class WorkoutControlsLambda1 {
    @Composable
    operator fun invoke() {
        // Each callback is wrapped in remember, so the same TrackerPreviewLambda object is kept
        // across recompositions. Indices 2 to 8 are used here and appear in no other shown file.
        workoutControls(
            onResumeClicked = remember { TrackerPreviewLambda(2) },
            onPauseClicked = remember { TrackerPreviewLambda(3) },
            onStopClicked = remember { TrackerPreviewLambda(4) },
            onMapClicked = remember { TrackerPreviewLambda(5) },
            onScreenLockClicked = remember { TrackerPreviewLambda(6) },
            onTrainerClicked = remember { TrackerPreviewLambda(7) },
            onQuickActionsClicked = remember { TrackerPreviewLambda(8) },
            showMapAnchor = true,
            isRunning = true,
            useDarkTheme = true,
            modifier = Modifier.padding(16.dp)
        )
    }
}
