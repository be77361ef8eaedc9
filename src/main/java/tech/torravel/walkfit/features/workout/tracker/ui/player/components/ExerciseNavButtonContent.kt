/*
 * Holds the arguments of one ExerciseNavButton call so that the same call can run again later with
 * whatever Composer is supplied.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Restarts ExerciseNavButton with the captured arguments on recomposition.
internal class ExerciseNavButtonContent(
    private val index: Int,
    private val onClick: (() -> Unit)?,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        ExerciseNavButton(index, onClick, modifier)
    }
}
