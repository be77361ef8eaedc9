/*
 * Declares a suspending operator with no arguments or result. It must be called from a coroutine
 * or another suspend function.
 */
package tech.torravel.walkfit.domain.rate_us.interactors

interface RegisterRateUsAttemptInteractor {
    suspend operator fun invoke()
}
