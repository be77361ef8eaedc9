/*
 * Supplies PeriodSummaryData samples to Compose previews; a preview using this provider renders
 * once for each element of values.
 */
package tech.torravel.walkfit.features.history.statistics.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence

import tech.torravel.walkfit.features.history.statistics.models.PeriodSummaryData

internal class PeriodSummaryDataProvider : PreviewParameterProvider<PeriodSummaryData> {
    override val values: Sequence<PeriodSummaryData>
        get() = sequenceOf(
        )
}
