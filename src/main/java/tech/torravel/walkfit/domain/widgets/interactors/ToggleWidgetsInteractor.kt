/*
 * Requires a suspending invoke, and toggleWidgets is a default method that simply forwards to that
 * invoke.
 */
package tech.torravel.walkfit.domain.widgets.interactors

interface ToggleWidgetsInteractor {
    suspend operator fun invoke()

    suspend fun toggleWidgets() = invoke()
}
