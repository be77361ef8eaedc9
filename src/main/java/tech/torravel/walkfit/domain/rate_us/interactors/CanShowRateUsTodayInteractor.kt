/*
 * Declares a suspending check that returns a Boolean. It lacks the operator modifier, so callers
 * must write invoke() explicitly.
 */
package tech.torravel.walkfit.domain.rate_us.interactors

interface CanShowRateUsTodayInteractor {
    suspend fun invoke(): Boolean
}
