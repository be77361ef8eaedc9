/*
 * Declares a preview parameter provider for statistics items whose sequence is empty, so it
 * supplies no values.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem

private class StatisticsPerPeriodItemProvider : PreviewParameterProvider<StatisticsPerPeriodItem> {
    /**
     * The getter builds a fresh empty sequence on each access.
     */
    override val values: Sequence<StatisticsPerPeriodItem>
        get() = sequenceOf()
}
