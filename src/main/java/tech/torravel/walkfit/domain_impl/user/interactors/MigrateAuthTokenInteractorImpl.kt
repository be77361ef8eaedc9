package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject

import tech.torravel.walkfit.domain.user.interactors.MigrateAuthTokenInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

@Bound
internal class MigrateAuthTokenInteractorImpl @Inject constructor(
    private val repository: UserRepository,
) : MigrateAuthTokenInteractor {
    /**
     * Migration here amounts to clearing the user cache; nothing is read or rewritten first.
     */
    override suspend fun migrateAuthToken() {
        repository.clearUserCache()
    }
}
