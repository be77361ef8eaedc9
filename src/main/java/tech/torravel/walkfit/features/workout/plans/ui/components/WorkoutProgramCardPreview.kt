/*
 * Holds a preview lambda that renders a selected, enabled WorkoutProgramCard with a fixed sample
 * title, count and duration, and a click handler that does nothing.
 */
package tech.torravel.walkfit.features.workout.plans.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val workoutProgramCardLambda: @Composable () -> Unit = {
    val modifier = Modifier
        .padding(12.dp)
        .fillMaxWidth(1f)
    WorkoutProgramCard(
        title = "Workout program",
        count = 1,
        duration = 10,
        subtitle = "",
        isSelected = true,
        onClick = {},
        modifier = modifier,
        isEnabled = true
    )
}
