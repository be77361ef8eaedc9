/*
 * Signs a user in with email and password through the repository, then saves that user's initial
 * data before handing the user back.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject

import tech.torravel.walkfit.domain.interactor.user.SaveInitialUserDataInteractorImpl
import tech.torravel.walkfit.domain.user.interactors.LoginInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository
import tech.torravel.walkfit.models.user.User

@Bound
internal class LoginInteractorImpl @Inject constructor(
    private val repository: UserRepository,
    private val saveInitialUserDataInteractor: SaveInitialUserDataInteractorImpl,
) : LoginInteractor {

    override suspend fun invoke(email: String, password: String): User {
        val user = repository.login(email, password)
        // Runs only after login returns, so a failed login saves nothing, and a failure here means
        // the user is never returned; false is passed as the second argument.
        saveInitialUserDataInteractor(user, false)
        return user
    }
}
