/*
 * Holds averages and best values of the per-start totals from getDaysStats; the steps and time
 * fields are whole numbers.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.stats

data class DaysStatsProjection(
    val avgSteps: Int,
    val avgCalories: Double,
    val avgDistance: Double,
    val avgTime: Long,
    val bestDaySteps: Int,
    val bestDayCalories: Double,
    val bestDayDistance: Double,
    val bestDayTime: Long
)
