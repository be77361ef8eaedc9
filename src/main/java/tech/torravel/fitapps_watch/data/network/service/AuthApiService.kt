/*
 * Wraps the OAuth token endpoints behind the shared HttpClient: exchanging an authorization code
 * and verifier for tokens, refreshing tokens, and revoking one. Paths are relative, so the
 * client's base URL picks the host, and parameter() sends every value as a URL query parameter.
 */
package tech.torravel.fitapps_watch.data.network.service

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import tech.torravel.fitapps_watch.data.model.response.AuthResponse

class AuthApiService internal constructor(
    private val httpClient: HttpClient,
) {

    internal suspend fun requestToken(
        code: String,
        codeVerifier: String,
        redirectUri: String,
    ): AuthResponse {
        return httpClient.post("token") {
            // The code_verifier must match the challenge sent when the code was obtained, or the
            // exchange is rejected.
            parameter("grant_type", "authorization_code")
            parameter("redirect_uri", redirectUri)
            parameter("code", code)
            parameter("code_verifier", codeVerifier)
        }.body()
    }

    internal suspend fun refreshToken(token: String): AuthResponse {
        return httpClient.post("token") {
            parameter("grant_type", "refresh_token")
            parameter("refresh_token", token)
        }.body()
    }

    internal suspend fun revokeToken(token: String) {
        // No body() call follows, so the server's reply is discarded.
        httpClient.post("revoke") {
            parameter("token", token)
        }
    }
}
