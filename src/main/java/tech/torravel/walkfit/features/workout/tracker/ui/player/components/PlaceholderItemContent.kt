/*
 * Renders NextExerciseItem with no exercise data, the empty-item case.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.runtime.Composable

internal val placeholderItemContent: @Composable () -> Unit = {
    NextExerciseItem(exerciseData = null)
}
