/*
 * Supplies every FreeWalkStrategyType entry, in declaration order, as preview parameters, so a
 * preview can render once per type.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType

private class StatisticsTypePreviewParameterProvider :
    PreviewParameterProvider<FreeWalkStrategyType> {
    override val values = FreeWalkStrategyType.entries.asSequence()
}
