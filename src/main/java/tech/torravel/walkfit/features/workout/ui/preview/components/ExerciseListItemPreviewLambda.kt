/*
 * Shows one exercise row from the sample fitness block with click handlers that do nothing, so the
 * row can be viewed in isolation.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.runtime.Composable

@Composable
internal fun ExerciseListItemPreview() {
    WorkoutPreviewExerciseListItem(
        item = PreviewWorkoutPreviewItems.exercisesFitnessBlock[0],
        onImageClick = {},
        onNameClick = {},
    )
}
