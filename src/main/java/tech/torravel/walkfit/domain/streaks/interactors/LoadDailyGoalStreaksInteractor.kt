/*
 * Declares one suspending method that has no arguments and no result.
 */
package tech.torravel.walkfit.domain.streaks.interactors

interface LoadDailyGoalStreaksInteractor {
    suspend fun loadDailyGoalStreaks()
}
