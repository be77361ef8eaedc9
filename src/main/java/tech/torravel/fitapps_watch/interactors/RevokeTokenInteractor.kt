/*
 * Ends the session by revoking the token through AuthRepository, then dropping the token cached by
 * Ktor's bearer provider.
 */
package tech.torravel.fitapps_watch.interactors

import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import tech.torravel.fitapps_watch.data.repository.AuthRepository

class RevokeTokenInteractor(
    internal val repository: AuthRepository,
    internal val bearerAuthProvider: BearerAuthProvider,
) {
    /**
     * clearToken runs only after revokeToken returns; if revoking throws, the cached token stays.
     */
    internal suspend operator fun invoke() {
        repository.revokeToken()
        bearerAuthProvider.clearToken()
    }
}
