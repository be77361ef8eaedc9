/*
 * Groups the current graph's animators, the previous graph's animators when there are any, the
 * current graph's animation target and the selected daily-goal info.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalInfo

internal data class GraphAnimatorsContainer(
    val currentGraphAnimator: GraphAnimator,
    val prevGraphAnimator: GraphAnimator?,
    val animateCurrentGraphTo: AnimateToTarget,
    val selectedDailyGoalInfo: StatisticsDailyGoalInfo,
)
