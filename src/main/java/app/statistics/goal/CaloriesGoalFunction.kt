/*
 * Supplies one value from a calories goal item as a Double: kind 0 gives the calories value, and
 * any other kind gives the calories goal.
 */
package app.statistics.goal

import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalPeriodItem

class CaloriesGoalFunction(
    @JvmField val calories: StatisticsDailyGoalPeriodItem.Calories,
    @JvmField val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> calories.calories.toDouble()
        else -> calories.caloriesGoal.toDouble()
    }

}
