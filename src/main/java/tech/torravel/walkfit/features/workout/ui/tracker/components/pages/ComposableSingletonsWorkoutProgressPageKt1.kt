/*
 * Preview of WorkoutProgressPage with a Progress item at 0.3 progress, 65 seconds left and a short
 * exercise name.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.time.Duration.Companion.seconds
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

/**
 * A bare Modifier is passed, so the page gets no extra size or padding here.
 */
internal val workoutProgressPagePreview: @Composable () -> Unit = {
    WorkoutProgressPage(
        state = WorkoutTrackerState.Data.Main.Pager.PagerItem.Progress(
            progress = 0.3.toFloat(),
            timeLeft = 65.seconds,
            exerciseName = "Exercise Name",
        ),
        modifier = Modifier
    )
}
