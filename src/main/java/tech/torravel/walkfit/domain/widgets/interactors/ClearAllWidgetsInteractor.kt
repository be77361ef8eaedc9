/*
 * Declares a suspending invoke operator, so instances are called like functions from a coroutine.
 */
package tech.torravel.walkfit.domain.widgets.interactors

interface ClearAllWidgetsInteractor {
    suspend operator fun invoke()
}
