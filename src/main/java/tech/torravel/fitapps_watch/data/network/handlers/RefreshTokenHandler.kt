/*
 * Fetches fresh bearer tokens, retrying failed refreshes with growing delays and reporting each
 * attempt to the event tracker. refresh starts at attempt 1, and refreshWithRetry calls itself
 * once per retry with retry-specific events until a refresh succeeds, the counter passes 3, or the
 * grant is rejected.
 */
package tech.torravel.fitapps_watch.data.network.handlers

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.decodeFromString
import tech.torravel.fitapps_watch.data.model.error.ErrorResponse
import tech.torravel.fitapps_watch.interactors.RefreshTokenInteractor
import tech.torravel.fitapps_watch.interactors.RevokeTokenInteractor
import tech.torravel.fitapps_watch.tracker.EventTracker
import tech.torravel.fitapps_watch.tracker.WatchEvent
import tech.torravel.fitapps_watch.utils.json
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class RefreshTokenHandler(
    private val refreshTokenInteractor: RefreshTokenInteractor,
    private val revokeTokenInteractor: RevokeTokenInteractor,
    private val eventTracker: EventTracker
) {

    companion object {}

    /**
     * The first attempt reports plain refresh events, and a failure also reports the exception
     * text.
     */
    suspend fun refresh(): BearerTokens {
        return refreshWithRetry(
            retries = 1,
            onSuccess = { eventTracker.emit(WatchEvent.FitBitRefreshToken(success = true)) },
            onFailure = { e ->
                eventTracker.emit(WatchEvent.FitBitRefreshToken(success = false))
                eventTracker.emit(WatchEvent.FitBitRefreshTokenFailed(e.failureText()))
            },
        )
    }

    /**
     * retries is the current attempt number, so attempts 1 to 4 run before the last exception is
     * rethrown.
     */
    suspend fun refreshWithRetry(
        retries: Int,
        onSuccess: suspend () -> Unit,
        onFailure: suspend (Exception) -> Unit,
    ): BearerTokens {
        try {
            val tokens = refreshTokenInteractor()
            onSuccess()
            return tokens
        } catch (e: Exception) {
            onFailure(e)
            // This check follows onFailure, so even the final failed attempt is reported.
            if (retries > 3) throw e

            if (e is ClientRequestException) {
                val response = e.response.bodyAsText()
                val errorResponse = runCatching { json.decodeFromString<ErrorResponse>(response) }.getOrNull()

                // invalid_grant is the OAuth error for an unusable grant, so retrying cannot help:
                // the tokens are revoked and the error rethrown.
                if (errorResponse != null && errorResponse.errors.any { it.errorType == "invalid_grant" }) {
                    revokeTokenInteractor()
                    throw e
                }
            }

            // The delay grows linearly: 20 s after attempt 1, 40 s after 2, 60 s after 3.
            delay(20.seconds * retries)

            // Each timeout nests inside the previous one, so the first retry's two-minute limit
            // also bounds all later delays and attempts.
            return withTimeout(2.minutes) {
                refreshWithRetry(
                    retries = retries + 1,
                    onSuccess = { eventTracker.emit(WatchEvent.FitBitRetryRefreshToken(success = true)) },
                    // Reports the exception that triggered this retry, not the retry's own one
                    onFailure = {
                        eventTracker.emit(WatchEvent.FitBitRetryRefreshToken(success = false))
                        eventTracker.emit(WatchEvent.FitBitRetryRefreshTokenFailed(e.failureText()))
                    },
                )
            }
        }
    }

    /**
     * A null message gives an empty string even when the cause has a message.
     */
    private fun Exception.failureText(): String =
        this.message?.plus(this.cause?.message.orEmpty()).orEmpty()
}
