/*
 * Writes each emitted PeriodSummaryData into a Compose MutableState, so composables reading it
 * recompose with the latest summary.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.features.history.statistics.models.PeriodSummaryData

@Suppress("ktlint:standard:no-empty-file")
internal class PeriodSummaryCollector(
    private val summaryState: MutableState<PeriodSummaryData?>,
) : FlowCollector<PeriodSummaryData> {
    override suspend fun emit(value: PeriodSummaryData) {
        // Throws CancellationException if the collecting coroutine is cancelled, so no value is
        // stored afterwards.
        currentCoroutineContext().ensureActive()
        summaryState.value = value
    }
}
