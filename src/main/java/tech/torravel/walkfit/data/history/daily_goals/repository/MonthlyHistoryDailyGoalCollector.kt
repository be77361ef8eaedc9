/*
 * Converts each list of monthly projections from upstream into a list of monthly progress models
 * and passes it to the wrapped collector. Each upstream list yields exactly one downstream list.
 * MonthlyHistoryDailyGoalFlow creates one instance of this collector for each collection.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import java.time.LocalDate
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.ProgressMonthlyHistoryDailyGoalProjection
import tech.torravel.walkfit.models.history.daily_goals.ProgressMonthlyHistoryDailyGoal

/**
 * Коллектор для преобразования последовательности [ProgressMonthlyHistoryDailyGoalProjection]
 * в [ProgressMonthlyHistoryDailyGoal].
 */
internal class MonthlyHistoryDailyGoalCollector(
    private val collector: FlowCollector<List<ProgressMonthlyHistoryDailyGoal>>,
) : FlowCollector<List<ProgressMonthlyHistoryDailyGoalProjection>> {
    /**
     * An empty list is forwarded as an empty list. map keeps the size and order of the entries.
     */
    override suspend fun emit(value: List<ProgressMonthlyHistoryDailyGoalProjection>) {
        // Time averages become Durations counted in seconds, and distances are wrapped in Meter.
        // monthStartDate must be ISO yyyy-MM-dd text, or LocalDate.parse throws and ends the
        // collection.
        val monthlyHistoryDailyGoal = value.map { projection ->
            ProgressMonthlyHistoryDailyGoal(
                avgCalories = projection.avgCalories,
                avgCaloriesGoal = projection.avgCaloriesGoal,
                avgStepsGoal = projection.avgStepsGoal,
                avgSteps = projection.avgSteps,
                avgTime = projection.avgTime.seconds,
                avgTimeGoal = projection.avgTimeGoal.seconds,
                monthStartDate = LocalDate.parse(projection.monthStartDate),
                avgDistance = Meter(projection.avgDistance),
                avgDistanceGoal = Meter(projection.avgDistanceGoal),
            )
        }
        // The list is emitted only after every entry has converted, so a parse failure sends
        // nothing partial downstream.
        collector.emit(monthlyHistoryDailyGoal)
    }
}
