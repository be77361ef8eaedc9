package tech.torravel.walkfit.features.history.statistics.ui.statistic

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.features.history.statistics.models.PeriodSummaryData

/**
 * Collects [flow] into [summaryState].
 *
 * When [skipInitialEmission] is `true`, only the first emitted value is collected.
 */
internal suspend fun collectPeriodSummary(
    flow: Flow<PeriodSummaryData>,
    skipInitialEmission: Boolean,
    summaryState: MutableState<PeriodSummaryData?>,
) {
    (if (skipInitialEmission) flow.take(1) else flow).collect(PeriodSummaryCollector(summaryState))
}
