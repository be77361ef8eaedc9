/*
 * Supplies a distance from a goal item in the item's own units. Kind 0 gives the distance, and any
 * other kind gives the distance goal, each converted to miles for imperial or kilometers for
 * metric.
 */
package app.statistics.goal

import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalPeriodItem

class DistanceGoalFunction(
    @JvmField val distance: StatisticsDailyGoalPeriodItem.Distance,
    @JvmField val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> when (distance.units) {
            Units.IMPERIAL -> distance.distance.toMiles().value
            Units.METRIC -> distance.distance.toKilometers().value
        }

        else -> when (distance.units) {
            Units.IMPERIAL -> distance.distanceGoal.toMiles().value
            Units.METRIC -> distance.distanceGoal.toKilometers().value
        }
    }

}
