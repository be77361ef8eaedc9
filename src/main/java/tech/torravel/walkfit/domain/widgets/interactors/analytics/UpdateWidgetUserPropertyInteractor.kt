/*
 * Declares one suspending, parameterless method that returns nothing once it completes.
 */
package tech.torravel.walkfit.domain.widgets.interactors.analytics

interface UpdateWidgetUserPropertyInteractor {
    suspend fun updateUserProperty()
}
