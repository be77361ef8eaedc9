/*
 * Pairs the current graph animator with an optional previous one, an AnimateToTarget value, and
 * the selected daily goal info.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalInfo

private data class GraphAnimatorsContainer(
    val currentGraphAnimator: GraphAnimator,
    val prevGraphAnimator: GraphAnimator?,
    val animateCurrentGraphTo: AnimateToTarget,
    val selectedDailyGoalInfo: StatisticsDailyGoalInfo
)
