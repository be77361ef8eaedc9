/*
 * Counts the days a goal was met out of the period's days, with optional previous and current
 * figures for one goal type and unit.
 */
package tech.torravel.walkfit.features.history.statistics.models

import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType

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
