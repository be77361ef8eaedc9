/*
 * Declares a suspending collect operation with no arguments or result.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors

interface CollectDailyActivityFromFitnessDataManagerInteractor {
    suspend fun collect()
}
