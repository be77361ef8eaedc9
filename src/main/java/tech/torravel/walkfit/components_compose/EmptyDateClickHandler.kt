package tech.torravel.walkfit.components_compose

import java.time.LocalDate

/**
 * An empty click handler object that implements the `(LocalDate) -> Unit` interface.
 *
 * This object provides an empty implementation of the click handler function, which does nothing when invoked.
 *
 * @example
 * val emptyClickHandler = EmptyDateClickHandler
 * emptyClickHandler.invoke(LocalDate.now()) // Does nothing
 */
internal object EmptyDateClickHandler : (LocalDate) -> Unit {
    /**
     * As a singleton object, every use is the same instance, so callers always receive an
     * identical callback and never a new lambda.
     */
    override fun invoke(date: LocalDate) = Unit
}
