/*
 * Declares a suspending Boolean check. It has no operator modifier, so it can only be called as
 * invoke().
 */
package tech.torravel.walkfit.domain.rate_us.interactors

interface GetIsNeedToShowStartupRateUsInteractor {
    suspend fun invoke(): Boolean
}
