/*
 * Declares a suspending send that takes a list of DailyGoalStreak values.
 */
package tech.torravel.walkfit.domain.streaks.interactors

import tech.torravel.walkfit.models.streaks.DailyGoalStreak

interface SendDailyGoalStreaksInteractor {
    suspend fun send(streaks: List<DailyGoalStreak>)
}
