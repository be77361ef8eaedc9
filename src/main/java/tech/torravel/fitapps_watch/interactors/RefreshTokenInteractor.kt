/*
 * Refreshes the auth session through AuthRepository and returns the new token pair as Ktor
 * BearerTokens.
 */
package tech.torravel.fitapps_watch.interactors

import io.ktor.client.plugins.auth.providers.BearerTokens
import tech.torravel.fitapps_watch.data.repository.AuthRepository

class RefreshTokenInteractor(
    internal val repository: AuthRepository,
) {
    /**
     * Errors from refreshToken reach the caller.
     */
    internal suspend operator fun invoke(): BearerTokens {
        val result = repository.refreshToken()
        return BearerTokens(accessToken = result.accessToken, refreshToken = result.refreshToken)
    }
}
