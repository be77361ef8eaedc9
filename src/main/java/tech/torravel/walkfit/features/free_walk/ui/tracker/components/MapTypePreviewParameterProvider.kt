/*
 * Feeds Compose previews one parameter per FreeWalkStrategyType constant, in declaration order.
 * Being private, it can be used only by previews in this file.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType

private class MapTypePreviewParameterProvider : PreviewParameterProvider<FreeWalkStrategyType> {
    override val values: Sequence<FreeWalkStrategyType> = FreeWalkStrategyType.values().asSequence()
}
