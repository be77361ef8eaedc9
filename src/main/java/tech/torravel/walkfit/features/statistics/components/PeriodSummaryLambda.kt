/*
 * Wraps a PeriodSummaryInfo call in a composable function object that stores its data, period,
 * units and modifier, so it can be passed as a @Composable () -> Unit value.
 */
package tech.torravel.walkfit.features.statistics.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.PeriodSummaryData

/**
 * Re-invokes [PeriodSummaryInfo] with the captured arguments.
 */
class PeriodSummaryLambda(
    private val data: PeriodSummaryData,
    private val period: Int,
    private val units: Units,
    private val modifier: Modifier,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PeriodSummaryInfo(data, period, units, modifier)
    }
}
