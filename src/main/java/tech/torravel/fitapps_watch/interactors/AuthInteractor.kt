/*
 * Exchanges an authorization code for a token through the repository, using the client id and code
 * verifier from FitbitAuthData.
 */
package tech.torravel.fitapps_watch.interactors

import tech.torravel.fitapps_watch.auth_data.FitbitAuthData
import tech.torravel.fitapps_watch.data.repository.AuthRepository

class AuthInteractor(
    val repository: AuthRepository,
    val authData: FitbitAuthData
) {

    /**
     * Any exception from getToken becomes false, so callers see only success or failure and no
     * cause.
     */
    suspend operator fun invoke(code: String): Boolean {
        return try {
            repository.authorize(code, authData.codeVerifier, authData.redirectUri)
            true
        } catch (ex: Exception) {
            false
        }
    }
}
