/*
 * Supplies goal selector previews with strategy types, but the sequence is empty, so no
 * parameterised preview is produced.
 */
package tech.torravel.walkfit.features.free_walk.ui.config.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType

private class GoalSelectorPreviewParameterProvider : PreviewParameterProvider<FreeWalkStrategyType> {
    override val values: Sequence<FreeWalkStrategyType>
        get() = emptySequence()
}
