package tech.torravel.walkfit.features.workout.ui.tracker.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.workout.ui.player.components.ActionLambda

internal class QuitWorkoutSheetLambda1 {
    @Composable
    operator fun invoke() {
        // remember keeps both callbacks as the same objects across recompositions. The empty
        // Modifier is passed explicitly.
        QuitWorkoutSheet(
            onQuitClicked = remember { ActionLambda(28) },
            onDismissRequest = remember { ActionLambda(29) },
            modifier = Modifier
        )
    }
}
