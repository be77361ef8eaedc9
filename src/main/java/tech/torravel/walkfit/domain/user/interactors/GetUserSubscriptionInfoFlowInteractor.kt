/*
 * Declares an invoke operator returning a Flow of non-null UserSubscriptionInfo.
 */
package tech.torravel.walkfit.domain.user.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.user.UserSubscriptionInfo

interface GetUserSubscriptionInfoFlowInteractor {
    operator fun invoke(): Flow<UserSubscriptionInfo>
}
