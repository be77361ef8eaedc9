/*
 * Supplies workout block list items to Compose tooling previews through a parameter provider that
 * exposes them as a sequence.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewListItem

private class BlockItemProvider : PreviewParameterProvider<WorkoutPreviewListItem.Block> {
    override val values: Sequence<WorkoutPreviewListItem.Block>
        get() = TODO("Not yet implemented")
}
