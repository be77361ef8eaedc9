/*
 * Collects step goals, handing each to a StepsGoalCollector for the activity.
 */
package tech.torravel.walkfit.ui.main

import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Int>.collectStepsGoal(activity: MainActivity) {
    val collector = StepsGoalCollector(activity)
    collect(collector)
}
