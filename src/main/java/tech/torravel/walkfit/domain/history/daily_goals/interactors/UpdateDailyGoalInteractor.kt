/*
 * Suspending contract that receives one HistoryDailyGoal to act on and returns nothing.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors

import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoal

@Suppress("unused")
interface UpdateDailyGoalInteractor {
    suspend operator fun invoke(value: HistoryDailyGoal)
}
