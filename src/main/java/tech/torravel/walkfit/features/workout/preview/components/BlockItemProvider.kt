/*
 * Supplies Block items as parameters for Compose previews. values builds a new empty sequence on
 * every read, so it yields no items.
 */
package tech.torravel.walkfit.features.workout.preview.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewListItem

internal class BlockItemProvider : PreviewParameterProvider<WorkoutPreviewListItem.Block> {
    override val values: Sequence<WorkoutPreviewListItem.Block>
        get() = emptySequence()
}
