/*
 * Maps each daily-goal period item to a TargetAnimGraphItem whose value and goal are divided by
 * divider and whose colour follows the goal info.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalPeriodItem

internal fun PersistentList<StatisticsDailyGoalPeriodItem>.toTargetAnimGraphItems(
    info: StatisticsDailyGoalInfo,
    divider: Float,
    colorRegular: Long,
    colorHighlighted: Long,
): List<AnimateToTarget.TargetAnimGraphItem> {
    return this.map { item ->
        val valueProgress = (item.value / divider.toDouble()).toFloat()
        val goalProgress = (item.goal / divider.toDouble()).toFloat()

        // With show false every item is regular; otherwise items dated unlike info.dailyGoal are
        // highlighted.
        val colorValue = when {
            !info.show -> colorRegular
            info.dailyGoal?.date != item.date -> colorHighlighted
            else -> colorRegular
        }

        AnimateToTarget.TargetAnimGraphItem(
            valueProgress = valueProgress,
            goalProgress = goalProgress,
            color = colorValue,
        )
    }
}
