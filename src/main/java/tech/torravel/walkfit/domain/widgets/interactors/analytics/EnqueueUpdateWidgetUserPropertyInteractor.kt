/*
 * Declares one non-suspending, parameterless enqueue method that returns nothing.
 */
package tech.torravel.walkfit.domain.widgets.interactors.analytics

interface EnqueueUpdateWidgetUserPropertyInteractor {
    fun enqueue()
}
