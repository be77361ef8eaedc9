package tech.torravel.fitapps_watch.authorization_challenge

import java.security.SecureRandom
import java.util.Base64

/**
 * The PKCE code verifier of one authorization: 32 random bytes, base64url-encoded.
 */
class AutorizationChallenge {

    val codeVerifier: String = ByteArray(32).also { SecureRandom().nextBytes(it) }.let(::base64UrlEncode)

    companion object {
        /**
         * URL-safe base64 without padding, as PKCE asks.
         */
        fun base64UrlEncode(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }
}
