/*
 * Supplies Exercise list items to Compose previews through PreviewParameterProvider, and its
 * values sequence yields no items.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewListItem

private class WorkoutPreviewListItemExerciseProvider : PreviewParameterProvider<WorkoutPreviewListItem.Exercise> {

    override val values: Sequence<WorkoutPreviewListItem.Exercise>
        get() = sequenceOf()
}
