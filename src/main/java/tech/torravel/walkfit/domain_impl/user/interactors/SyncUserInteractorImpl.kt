/*
 * Pulls the user profile from the repository, pushes three of its fields to analytics as key/value
 * pairs, then sends the same user to Reteno, and returns it; if the sync throws, neither analytics
 * nor Reteno is touched.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound

import javax.inject.Inject

import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.user.interactors.SyncUserInteractor
import tech.torravel.walkfit.domain.user.mappers.toRetenoUser
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.reteno.client.RetenoClient

@Bound
class SyncUserInteractorImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val analyticsTracker: AppAnalyticsTracker,
    private val reteno: RetenoClient,
) : SyncUserInteractor {
    override suspend operator fun invoke(): User {
        val user = userRepository.syncUserProfile()
        // Nullable fields go through as null: with no payment platform or goal set,
        // "payment_platform" and "user_goal" are sent with null values rather than being left out.
        analyticsTracker.sendPairs(
            "payment_platform" to user.paymentPlatform?.key,
            "internal_purchase_project" to user.internalPurchaseProject,
            "user_goal" to user.goal?.key,
        )
        // Runs after analytics, so an exception here still leaves the analytics pairs sent but
        // keeps the user from being returned.
        reteno.updateUser(user.toRetenoUser())
        return user
    }
}
