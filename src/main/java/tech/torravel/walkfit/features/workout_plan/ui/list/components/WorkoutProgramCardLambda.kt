package tech.torravel.walkfit.features.workout_plan.ui.list.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Sample values: schedule 1 and calories 10, filling the full width with background bouncing on.
 */
private val WorkoutProgramCardLambda: @Composable () -> Unit = {
    workoutProgramCard(
        title = "Workout program",
        schedule = 1,
        calories = 10,
        pictureUrl = "",
        onClick = {},
        modifier = Modifier
            .fillMaxWidth(),
        backgroundBouncing = true,
    )
}
