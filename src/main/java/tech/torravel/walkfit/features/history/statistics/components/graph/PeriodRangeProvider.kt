/*
 * Supplies every PeriodRange value, in declaration order, as a Compose preview parameter so
 * previews render once per range.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

internal class PeriodRangeProvider : PreviewParameterProvider<PeriodRange> {

    override val values: Sequence<PeriodRange>
        get() = PeriodRange.entries
            .asSequence()
}
