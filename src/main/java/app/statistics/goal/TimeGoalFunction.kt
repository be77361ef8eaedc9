/*
 * Supplies a time item in whole minutes as a Double: kind 0 gives the time, and any other kind
 * gives the time goal.
 */
package app.statistics.goal

import kotlin.time.DurationUnit

import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalPeriodItem

class TimeGoalFunction(@JvmField val time: StatisticsDailyGoalPeriodItem.Time, @JvmField val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        // toLong truncates, so 90 seconds gives 1.0.
        0 -> time.time.toLong(DurationUnit.MINUTES).toDouble()
        else -> time.timeGoal.toLong(DurationUnit.MINUTES).toDouble()
    }

}
