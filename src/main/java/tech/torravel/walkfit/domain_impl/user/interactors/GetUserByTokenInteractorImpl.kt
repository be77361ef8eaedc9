/*
 * Loads a user by token, saves it as initial user data and sends it to the Reteno client before
 * returning it. The steps run in order, so if one step throws, the later steps are skipped.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.interactor.user.SaveInitialUserDataInteractorImpl
import tech.torravel.walkfit.domain.user.interactors.GetUserByTokenInteractor
import tech.torravel.walkfit.domain.user.mappers.toRetenoUser
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.reteno.client.RetenoClient

@Bound
class GetUserByTokenInteractorImpl @Inject constructor(
    private val repository: UserRepository,
    private val saveInitialUserDataInteractor: SaveInitialUserDataInteractorImpl,
    private val retenoClient: RetenoClient,
) : GetUserByTokenInteractor {

    suspend operator fun invoke(token: String): User {
        val user = repository.loadUserByToken(token)
        saveInitialUserDataInteractor(user, false)
        // This runs only after the local save returns, so Reteno receives the same user that was
        // just saved.
        retenoClient.updateUser(user.toRetenoUser())

        return user
    }
}
