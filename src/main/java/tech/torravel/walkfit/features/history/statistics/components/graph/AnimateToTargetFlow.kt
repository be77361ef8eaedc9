/*
 * Turns each list of bar targets into an AnimateToTarget. Neighbor goal targets fall back to the
 * first and last bar's goal, so an empty list without defaults throws.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private suspend fun Flow<List<AnimateToTarget.TargetAnimGraphItem>>.animateToTargetFlow(
    defaultValueOfPrevItemGoal: Float? = null,
    defaultValueOfNextItemGoal: Float? = null,
) = map {
    AnimateToTarget(
        itemTargets = it,
        prevItemGoalTarget = defaultValueOfPrevItemGoal ?: it.first().goalProgress,
        nextItemGoalTarget = defaultValueOfNextItemGoal ?: it.last().goalProgress
    )
}
