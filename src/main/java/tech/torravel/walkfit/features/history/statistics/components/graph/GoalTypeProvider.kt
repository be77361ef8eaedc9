/*
 * Feeds every GoalType constant, in declaration order, to previews as parameter values.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType

private class GoalTypeProvider : PreviewParameterProvider<GoalType> {
    override val values: Sequence<GoalType>
        get() = GoalType.values().asSequence()
}
