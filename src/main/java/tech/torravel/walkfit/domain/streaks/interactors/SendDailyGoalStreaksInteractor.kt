/*
 * Declares a suspending send that takes a list of DailyGoalStreakToSend values.
 */
package tech.torravel.walkfit.domain.streaks.interactors

interface SendDailyGoalStreaksInteractor {
    suspend fun send(streaks: List<DailyGoalStreakToSend>)
}
