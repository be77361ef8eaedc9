/*
 * Returns a plain Boolean synchronously through invoke, without suspending and without a Flow.
 */
package tech.torravel.walkfit.domain.widgets.interactors

interface IsWidgetsDisabledInteractor {
    operator fun invoke(): Boolean
}
