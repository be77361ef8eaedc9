/*
 * Provides Exercise list items as preview parameters, but its values sequence is empty, so it
 * supplies no items.
 */
package tech.torravel.walkfit.features.workout.preview.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewListItem

private class WorkoutPreviewListItemExerciseProvider :
    PreviewParameterProvider<WorkoutPreviewListItem.Exercise> {

    override val values: Sequence<WorkoutPreviewListItem.Exercise>
        get() = emptySequence()
}
