/*
 * Answers once whether the user is authorized: true when the auth-token interactor returns any
 * non-null value, even a blank one.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject

import tech.torravel.walkfit.domain.user.interactors.IsUserAuthorizedInteractor

@Bound
class IsUserAuthorizedInteractorImpl @Inject constructor(
    private val getUserAuthTokenInteractor: GetUserAuthTokenInteractorImpl,
) : IsUserAuthorizedInteractor {
    suspend operator fun invoke(): Boolean = getUserAuthTokenInteractor() != null

    /**
     * Delegates to invoke so both entry points agree.
     */
    override suspend fun isUserAuthorized(): Boolean = invoke()
}
