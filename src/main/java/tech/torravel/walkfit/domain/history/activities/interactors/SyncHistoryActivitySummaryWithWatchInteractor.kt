/*
 * Declares a suspending sync with no arguments or result, so it runs from a coroutine.
 */
package tech.torravel.walkfit.domain.history.activities.interactors

interface SyncHistoryActivitySummaryWithWatchInteractor {
    suspend fun sync()
}
