/*
 * Supplies a steps item's value as a Double: kind 0 gives the steps, and any other kind gives the
 * steps goal.
 */
package app.statistics.goal

import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalPeriodItem

class StepsGoalFunction(@JvmField val steps: StatisticsDailyGoalPeriodItem.Steps, @JvmField val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> steps.steps.toDouble()
        else -> steps.stepsGoal.toDouble()
    }

}
