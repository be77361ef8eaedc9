/*
 * Preview of WorkoutProgressPage with an overlong exercise name, at 0.5 progress and 65 seconds
 * left.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.time.Duration.Companion.seconds
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

/**
 * The first word of the name has no spaces, so it cannot wrap at a word boundary.
 */
internal val workoutProgressPageLongNamePreview: @Composable () -> Unit = {
    WorkoutProgressPage(
        state = WorkoutTrackerState.Data.Main.Pager.PagerItem.Progress(
            progress = 0.5.toFloat(),
            timeLeft = 65.seconds,
            exerciseName = "Veeeeeeeeerrrryyyylllllloooooooonnnnnnggggggg Exercise Name",
        ),
        modifier = Modifier
    )
}
