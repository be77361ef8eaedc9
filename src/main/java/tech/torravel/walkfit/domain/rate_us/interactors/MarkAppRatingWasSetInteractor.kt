/*
 * Declares a suspending operator with no arguments and no result, so callers write interactor()
 * inside a coroutine.
 */
package tech.torravel.walkfit.domain.rate_us.interactors

interface MarkAppRatingWasSetInteractor {
    suspend operator fun invoke()
}
