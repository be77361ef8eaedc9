/*
 * Supplies every DayPeriod constant, in declaration order, as preview parameters, so a Compose
 * preview is rendered once for each period.
 */
package tech.torravel.walkfit.features.home.ui.home.components.modifiers

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import tech.torravel.walkfit.models.other.DayPeriod

private class DayPeriodProvider : PreviewParameterProvider<DayPeriod> {
    override val values: Sequence<DayPeriod>
        get() = DayPeriod.values().asSequence()
}
