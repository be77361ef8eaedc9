/*
 * Declares a plain invoke operator with no parameters that returns Unit.
 */
package tech.torravel.walkfit.domain.user.interactors

interface EnqueueValidatePurchasesInteractor {
    operator fun invoke()
}
