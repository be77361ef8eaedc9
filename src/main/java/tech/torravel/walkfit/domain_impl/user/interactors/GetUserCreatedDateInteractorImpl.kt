/*
 * Passes the repository's observation of the user creation date straight to callers, and invoke
 * adds no mapping or filtering of its own.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.user.interactors.GetUserCreatedDateInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

@Bound
class GetUserCreatedDateInteractorImpl @Inject constructor(
    val repository: UserRepository
) : GetUserCreatedDateInteractor {
    override fun invoke() = repository.observeUserCreatedDate()
}
