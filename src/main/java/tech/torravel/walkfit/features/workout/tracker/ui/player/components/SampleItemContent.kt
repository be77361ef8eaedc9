/*
 * Renders NextExerciseItem with one ExerciseData built from literal values, so the item can be
 * drawn without real workout data.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.runtime.Composable
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.features.workout.tracker.models.ExerciseData

internal val sampleItemContent: @Composable () -> Unit = {
    NextExerciseItem(
        exerciseData = ExerciseData(0L, "Elbow Rotation (Left)", Millis(30L), "error_url", null)
    )
}
