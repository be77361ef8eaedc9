package tech.torravel.walkfit.features.workout_plan.ui.list.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Sample values: 1 of 10 completed, filling the full width with the title shown.
 */
private val WorkoutProgramCardLambda: @Composable () -> Unit = {
    WorkoutProgramCard(
        programName = "Workout program",
        completed = 1,
        total = 10,
        imageUrl = "",
        onClick = {},
        modifier = Modifier
            .fillMaxWidth(),
        showTitle = true,
    )
}
