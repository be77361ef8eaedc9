package tech.torravel.fitapps_watch.auth_data

import tech.torravel.fitapps_watch.data.model.scope.FitbitAccessScope

/**
 * The app's Fitbit OAuth client: its id, the redirect the authorize page returns to, the scopes it
 * asks for and the PKCE code verifier.
 */
data class FitbitAuthData(
    val clientId: String,
    val clientSecret: String,
    val redirectUri: String,
    val scopes: List<FitbitAccessScope>,
    val codeVerifier: String,
)
