/*
 * Runs the token lifecycle against the auth API and keeps both preference stores in step with it.
 * Requesting and refreshing both store the scopes and tokens returned by the server. Revoking
 * makes a best-effort server call, then wipes both stores. All preference writes happen on the
 * Main dispatcher, while the network calls run in the caller's context.
 */
package tech.torravel.fitapps_watch.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_watch.data.model.response.AuthResponse
import tech.torravel.fitapps_watch.data.network.service.AuthApiService
import tech.torravel.fitapps_watch.data.prefs.EncryptedPrefsManager
import tech.torravel.fitapps_watch.data.prefs.PrefsManager

class AuthRepository(
    private val authApiService: AuthApiService,
    private val encryptedPrefsManager: EncryptedPrefsManager,
    private val prefsManager: PrefsManager
) {

    /**
     * Throws IllegalStateException before any network call if no refresh token is stored. The
     * server response replaces both tokens and the scopes.
     */
    suspend fun refreshToken(): AuthResponse {
        val refreshToken = encryptedPrefsManager.refreshToken
            ?: error("Can't find Fitbit refresh token")
        val response = authApiService.refreshToken(refreshToken)
        withContext(Dispatchers.Main) {
            prefsManager.accessScopes = response.scope
            encryptedPrefsManager.accessToken = response.accessToken
            encryptedPrefsManager.refreshToken = response.refreshToken
        }
        return response
    }

    /**
     * Exchanges an authorization code for tokens and stores them. Nothing is returned, so callers
     * read the tokens back from the prefs.
     */
    suspend fun authorize(code: String, codeVerifier: String, redirectUri: String) {
        val response = authApiService.requestToken(code, codeVerifier, redirectUri)
        withContext(Dispatchers.Main) {
            prefsManager.accessScopes = response.scope
            encryptedPrefsManager.accessToken = response.accessToken
            encryptedPrefsManager.refreshToken = response.refreshToken
        }
    }

    /**
     * The revoke request runs inside the Main context. runCatching swallows any failure, so the
     * local wipe below always runs even when the server is unreachable.
     */
    suspend fun revokeToken() {
        withContext(Dispatchers.Main) {
            encryptedPrefsManager.accessToken?.let {
                runCatching { authApiService.revokeToken(it) }
            }
            encryptedPrefsManager.accessToken = ""

            // Removes every key in the encrypted store, including the refresh token.
            encryptedPrefsManager.flowSettings.clear()
            // Also drops the scopes, flags and sync markers.
            prefsManager.settings.clear()
        }
    }
}
