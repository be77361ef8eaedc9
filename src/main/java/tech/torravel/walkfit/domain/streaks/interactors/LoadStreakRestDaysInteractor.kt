/*
 * Declares one suspending method that takes nothing and returns nothing.
 */
package tech.torravel.walkfit.domain.streaks.interactors

interface LoadStreakRestDaysInteractor {
    suspend fun loadStreakRestDays()
}
