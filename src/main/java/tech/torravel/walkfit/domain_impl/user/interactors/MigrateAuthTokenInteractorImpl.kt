/*
 * Forwards auth token migration to the user repository, so callers depend on the domain interface
 * rather than on the repository.
 */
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
     * The repository moves the stored auth token to the new storage.
     */
    override suspend fun migrateAuthToken() {
        // Any exception from the repository reaches the caller unchanged.
        repository.migrateAuthToken()
    }
}
