/*
 * Exposes a flow of aggregated day statistics projections as a flow of HistoryDailyGoalDaysStats
 * models by routing the upstream through DaysStatsPerPeriodCollector.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.history.daily_goals.db.stats.DaysStatsProjection
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoalDaysStats

class DaysStatsPerPeriodFlow(
    private val upstream: Flow<DaysStatsProjection>
) : Flow<HistoryDailyGoalDaysStats> {
    /**
     * A new upstream collection begins on each call, and each projection yields one model.
     */
    override suspend fun collect(collector: FlowCollector<HistoryDailyGoalDaysStats>) {
        upstream.collect(DaysStatsPerPeriodCollector(collector))
    }
}
