/*
 * Outcomes of a token refresh and its retry, each either a success flag or an error string.
 */
package tech.torravel.fitapps_watch.tracker

sealed interface WatchEvent {
    data class FitBitRefreshToken(val success: Boolean) : WatchEvent
    data class FitBitRetryRefreshToken(val success: Boolean) : WatchEvent
    data class FitBitRefreshTokenFailed(val error: String) : WatchEvent
    data class FitBitRetryRefreshTokenFailed(val error: String) : WatchEvent
}
