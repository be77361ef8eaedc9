/*
 * Declares a suspending update that receives an untyped list of updates.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors

interface UpdateDailyActivityInteractor {
    suspend fun update(
        updatesList: List<*>,
    )
}
