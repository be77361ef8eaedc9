/*
 * Serves as a preview parameter source for StatisticsPerPeriodItem; its values getter returns an
 * empty sequence, so it yields no items.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.emptySequence
import tech.torravel.walkfit.features.statistics.models.StatisticsPerPeriodItem

private class StatisticsPerPeriodItemProvider : PreviewParameterProvider<StatisticsPerPeriodItem> {
    override val values: Sequence<StatisticsPerPeriodItem>
        get() = emptySequence()
}
