/*
 * Converts each emitted list of monthly summary projections into SummaryMonthlyHistoryDailyGoal
 * values. The mapped list goes to the downstream collector, one emission for each source emission.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.SummaryMonthlyHistoryDailyGoalProjection
import tech.torravel.walkfit.models.history.daily_goals.SummaryMonthlyHistoryDailyGoal

class SummaryMonthlyHistoryDailyGoalsMapItemsCollector<T>(
    private val downstream: FlowCollector<List<SummaryMonthlyHistoryDailyGoal>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast relies on the source emitting projection lists, because T itself is
        // unconstrained.
        downstream.emit(
            (value as List<SummaryMonthlyHistoryDailyGoalProjection>).map {
                // monthStartDate must parse as yyyy-MM-dd text or LocalDate.parse throws. Distance
                // becomes a Meter through a Double, so 1500 becomes 1500.0.
                SummaryMonthlyHistoryDailyGoal(
                    monthStartDate = LocalDate.parse(it.monthStartDate),
                    steps = it.steps,
                    calories = it.calories,
                    distance = Meter(it.distance.toDouble()),
                    // Stored time is in seconds
                    time = it.time.toDuration(DurationUnit.SECONDS),
                )
            }
        )
    }
}
