/*
 * Declares a suspending delete operation with no arguments or result.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors.splits

interface DeleteOutdatedDailyActivitySplitsInteractor {
    suspend fun delete()
}
