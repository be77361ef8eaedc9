/*
 * Returns the result of the repository's remote user fetch as the auth token, and a null from that
 * call reaches the caller unchanged.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.user.interactors.GetUserAuthTokenInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

@Bound
class GetUserAuthTokenInteractorImpl @Inject constructor(
    private val repository: UserRepository,
) : GetUserAuthTokenInteractor {
    override suspend operator fun invoke(): String? = repository.fetchUserRemote()
}
