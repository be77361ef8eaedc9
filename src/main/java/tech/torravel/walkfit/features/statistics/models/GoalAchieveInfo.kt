/*
 * Holds how many days of a period met their goal out of the total, plus optional previous and
 * current figures tagged with goal type and units.
 */
package tech.torravel.walkfit.features.statistics.models

import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.enums.GoalType

data class GoalAchieveInfo(
    val achievedDays: Int,
    val totalDays: Int,
    val performData: PerformData?
) {
    data class PerformData(
        val previous: Float,
        val current: Float,
        val goalType: GoalType,
        val units: Units
    )
}
