/*
 * Passes the repository's subscription info flow straight through, with no mapping, filtering or
 * dispatcher change.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.user.interactors.GetUserSubscriptionInfoFlowInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

@Bound
class GetUserSubscriptionInfoFlowInteractorImpl @Inject constructor(
    val repository: UserRepository,
) : GetUserSubscriptionInfoFlowInteractor {
    /**
     * Each call returns whatever flow the repository gives, and nothing is cached here.
     */
    override operator fun invoke() = repository.getSubscriptionInfoFlow()
}
