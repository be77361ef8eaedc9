/*
 * Wraps one HistoryDailyGoal so that calling the instance like a function produces its database
 * entity.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.HistoryDailyGoalEntity
import tech.torravel.walkfit.data.history.daily_goals.mappers.toHistoryDailyGoalEntity
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoal

internal class HistoryDailyGoalEntityLambda(
    private val goal: HistoryDailyGoal
) {
    /**
     * The mapping runs again on every call, not once when the object is built.
     */
    suspend operator fun invoke(): HistoryDailyGoalEntity =
        goal.toHistoryDailyGoalEntity()
}
