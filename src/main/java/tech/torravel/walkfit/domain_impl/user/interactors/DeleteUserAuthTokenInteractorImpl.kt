/*
 * Removes the stored user auth token by forwarding to UserRepository's deleteAuthToken, adding no
 * logic of its own.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.user.interactors.DeleteUserAuthTokenInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

@Bound
class DeleteUserAuthTokenInteractorImpl @Inject constructor(
    private val repository: UserRepository
) : DeleteUserAuthTokenInteractor {
    /**
     * Suspends until the repository call returns.
     */
    override suspend fun execute() {
        repository.deleteAuthToken()
    }
}
