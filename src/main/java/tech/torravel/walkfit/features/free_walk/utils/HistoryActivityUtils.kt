package tech.torravel.walkfit.features.free_walk.utils

import kotlin.time.DurationUnit

import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.models.history.activities.enums.toFreeWalkStrategyType

/**
 * An explicit type overrides the activity's own goal type. The result is in that goal's unit:
 * seconds for Time and NoGoal, meters for Distance. Fractions are truncated, e.g. 1234.9 m gives
 * 1234.
 */
fun HistoryActivity.getActivityValue(type: FreeWalkStrategyType?): Int {
    val goal = type ?: this.goalType.toFreeWalkStrategyType()
    val valueDouble: Number = when (goal) {
        FreeWalkStrategyType.Steps -> steps
        FreeWalkStrategyType.Time, FreeWalkStrategyType.NoGoal -> time.toLong(DurationUnit.SECONDS)
        FreeWalkStrategyType.Distance -> distanceMeters
        FreeWalkStrategyType.Calories -> calories
    }

    return valueDouble.toInt()
}
