/*
 * Declares a suspending invoke operator returning a single non-null UserSubscriptionInfo.
 */
package tech.torravel.walkfit.domain.user.interactors

import tech.torravel.walkfit.models.user.UserSubscriptionInfo

interface GetUserSubscriptionInfoInteractor {
    suspend operator fun invoke(): UserSubscriptionInfo
}
