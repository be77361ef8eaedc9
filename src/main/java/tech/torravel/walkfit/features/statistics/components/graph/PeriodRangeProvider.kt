/*
 * Serves as a preview parameter source for PeriodRange that supplies no values at all.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.emptySequence
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

private class PeriodRangeProvider : PreviewParameterProvider<PeriodRange> {
    override val values: Sequence<PeriodRange>
        get() = emptySequence()
}
