/*
 * Declares one non-suspending, parameterless enqueue method that returns nothing.
 */
package tech.torravel.walkfit.domain.widgets.interactors.streak

interface EnqueueRefreshStreakWidgetInteractor {
    fun enqueue()
}
