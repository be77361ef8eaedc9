/*
 * Declares one suspending, parameterless refreshWidget method that returns nothing.
 */
package tech.torravel.walkfit.domain.widgets.interactors.daily_goals

interface RefreshDailyGoalsWidgetInteractor {
    suspend fun refreshWidget()
}
