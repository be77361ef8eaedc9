/*
 * Turns one aggregated statistics projection, holding averages and best-day values, into a
 * HistoryDailyGoalDaysStats model and emits it to the wrapped downstream collector.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.data.history.daily_goals.db.stats.DaysStatsProjection
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoalDaysStats

class DaysStatsPerPeriodCollector<T : DaysStatsProjection>(
    private val downstream: FlowCollector<HistoryDailyGoalDaysStats>
) : FlowCollector<T> {
    /**
     * Steps and calories pass through unchanged, and distances are wrapped as Meter. Both time
     * figures are read as seconds, so an avgTime of 1800 becomes a 30-minute Duration. Any change
     * to the stored time unit has to be matched here and in DailyGoalsByPeriodCollector.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            HistoryDailyGoalDaysStats(
                avgSteps = value.avgSteps,
                avgCalories = value.avgCalories,
                avgDistance = Meter(value.avgDistance),
                avgTime = value.avgTime.toDuration(DurationUnit.SECONDS),
                bestDaySteps = value.bestDaySteps,
                bestDayCalories = value.bestDayCalories,
                bestDayDistance = Meter(value.bestDayDistance),
                bestDayTime = value.bestDayTime.toDuration(DurationUnit.SECONDS)
            )
        )
    }
}
