/*
 * Declares one non-suspending, parameterless method that can be called outside a coroutine.
 */
package tech.torravel.walkfit.domain.widgets.interactors

interface EnqueueRefreshAllWidgetsInteractor {
    fun enqueueRefresh()
}
