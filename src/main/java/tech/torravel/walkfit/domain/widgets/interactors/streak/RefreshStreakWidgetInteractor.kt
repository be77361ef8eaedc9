/*
 * Declares one suspending, parameterless refreshWidget method that returns nothing.
 */
package tech.torravel.walkfit.domain.widgets.interactors.streak

interface RefreshStreakWidgetInteractor {
    suspend fun refreshWidget()
}
