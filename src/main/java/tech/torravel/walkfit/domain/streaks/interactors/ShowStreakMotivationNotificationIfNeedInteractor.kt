/*
 * Declares one suspending method that takes no arguments and returns nothing.
 */
package tech.torravel.walkfit.domain.streaks.interactors

interface ShowStreakMotivationNotificationIfNeedInteractor {
    suspend fun showMotivationNotificationIfNeeded()
}
