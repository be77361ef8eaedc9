/*
 * Declares a suspending query whose result is a single Boolean.
 */
package tech.torravel.walkfit.domain.history.reports.interactors

interface IsNeedShowWeeklyReportsInteractor {
    suspend fun isNeedToShow(): Boolean
}
