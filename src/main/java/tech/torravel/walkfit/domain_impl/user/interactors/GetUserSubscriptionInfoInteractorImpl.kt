/*
 * Reads subscription info once from the repository as a single suspend call, rather than as a
 * flow.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.user.interactors.GetUserSubscriptionInfoInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

@Bound
class GetUserSubscriptionInfoInteractorImpl @Inject constructor(
    private val repository: UserRepository,
) : GetUserSubscriptionInfoInteractor {
    /**
     * Suspends until the repository returns, and any exception it throws reaches the caller.
     */
    override suspend operator fun invoke() = repository.getSubscriptionInfo()
}
