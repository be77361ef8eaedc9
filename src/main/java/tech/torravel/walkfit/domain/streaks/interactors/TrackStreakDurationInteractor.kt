/*
 * Declares one suspending method that has no arguments and no return value.
 */
package tech.torravel.walkfit.domain.streaks.interactors

interface TrackStreakDurationInteractor {
    suspend fun trackStreakDuration()
}
