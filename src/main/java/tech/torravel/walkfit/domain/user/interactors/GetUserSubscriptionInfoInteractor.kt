/*
 * Declares a suspending invoke operator returning a single non-null UserSubscriptionInfo.
 */
package tech.torravel.walkfit.domain.user.interactors

interface GetUserSubscriptionInfoInteractor {
    suspend operator fun invoke(): UserSubscriptionInfo
}
