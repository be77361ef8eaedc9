/*
 * Converts each list of stored daily goal rows that arrives from upstream into domain daily goals
 * and passes the converted list to a wrapped downstream collector, so each upstream emission
 * produces exactly one downstream emission.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.HistoryDailyGoalEntity
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoal

class DailyGoalsByPeriodCollector<T : List<HistoryDailyGoalEntity>>(
    private val downstream: FlowCollector<List<HistoryDailyGoal>>
) : FlowCollector<T> {
    /**
     * Order and size of the list are kept, and an empty list goes downstream as an empty list.
     * LocalDate.parse expects ISO text such as 2024-03-05 and throws on anything else, which
     * aborts the whole collection. Time becomes a Duration by treating the stored number as
     * seconds, so 90 becomes 1m 30s.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            value.map { entity ->
                HistoryDailyGoal(
                    LocalDate.parse(entity.date),
                    entity.steps,
                    entity.calories,
                    Meter(entity.distance.toDouble()),
                    // The stored time is in seconds
                    entity.time.toDuration(DurationUnit.SECONDS)
                )
            }
        )
    }
}
