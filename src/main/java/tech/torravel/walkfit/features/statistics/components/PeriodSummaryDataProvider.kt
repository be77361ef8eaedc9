/*
 * Gives Compose previews their PeriodSummaryData parameter values; the sequence is empty, so no
 * preview instances are produced.
 */
package tech.torravel.walkfit.features.statistics.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import tech.torravel.walkfit.features.statistics.models.PeriodSummaryData

private class PeriodSummaryDataProvider : PreviewParameterProvider<PeriodSummaryData> {
    override val values: Sequence<PeriodSummaryData> = sequenceOf()
}
