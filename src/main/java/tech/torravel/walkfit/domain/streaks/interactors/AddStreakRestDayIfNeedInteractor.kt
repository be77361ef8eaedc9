/*
 * Declares one suspending method that takes no arguments and returns nothing.
 */
package tech.torravel.walkfit.domain.streaks.interactors

interface AddStreakRestDayIfNeedInteractor {
    suspend fun addRestDayIfNeed()
}
