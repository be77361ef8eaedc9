/*
 * Supplies GoalType values to Compose previews, but its sequence is empty, so previews using it
 * receive no parameter instances.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import tech.torravel.walkfit.features.statistics.models.enums.GoalType

internal class GoalTypeProvider : PreviewParameterProvider<GoalType> {
    override val values: Sequence<GoalType>
        get() = emptySequence()
}
