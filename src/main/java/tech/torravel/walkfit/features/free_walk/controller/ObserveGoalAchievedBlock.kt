/*
 * Invoking suspends while collecting the goal flow into a GoalAchievedCollector, until completion
 * or cancellation.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.Flow

internal class ObserveGoalAchievedBlock(
    private val flow: Flow<Boolean>,
    private val controller: FreeWalkController,
) {
    suspend operator fun invoke() {
        flow.collect(GoalAchievedCollector(controller))
    }
}
