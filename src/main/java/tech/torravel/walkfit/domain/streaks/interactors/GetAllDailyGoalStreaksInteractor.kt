/*
 * Declares a suspending getAll that returns a List of DailyGoalStreak each time it is called.
 */
package tech.torravel.walkfit.domain.streaks.interactors

import tech.torravel.walkfit.models.streaks.DailyGoalStreak

interface GetAllDailyGoalStreaksInteractor {
    suspend fun getAll(): List<DailyGoalStreak>
}
