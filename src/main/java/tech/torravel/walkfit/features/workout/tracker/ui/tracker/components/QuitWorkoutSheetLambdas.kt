/*
 * Holds a composable lambda rendering QuitWorkoutSheet whose resume and exit callbacks do nothing.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker.components

import androidx.compose.runtime.Composable

internal object QuitWorkoutSheetLambdas {
    val quitWorkoutSheetLambda = @Composable {
        QuitWorkoutSheet(
            onQuiteClick = {},
            onCancelClick = {},
        )
    }
}
