/*
 * Checks failed HTTP responses for an "invalid_token" error and, if one is found, revokes the
 * token through RevokeTokenInteractor; read or parse failures are logged, not thrown.
 */
package tech.torravel.fitapps_watch.data.network.handlers

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.decodeFromString
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_watch.data.model.error.ErrorResponse
import tech.torravel.fitapps_watch.interactors.RevokeTokenInteractor
import tech.torravel.fitapps_watch.utils.json

public class InvalidTokenHandler(
    private val revokeTokenInteractor: RevokeTokenInteractor,
) {
    public suspend fun handle(response: HttpResponse) {
        // Successful responses return before the body is read.
        if (response.status.isSuccess()) return
        try {
            val responseBody = response.bodyAsText()
            // A body that is not ErrorResponse JSON throws here and ends in the catch below.
            val errorResponse = json.decodeFromString<ErrorResponse>(responseBody)

            // One matching entry among several errors is enough to revoke.
            val hasInvalidToken = errorResponse.errors
                .any { it.errorType == INVALID_TOKEN}

            if (hasInvalidToken) {
                revokeTokenInteractor()
            }
        } catch (e: Exception) {
            GlobalExceptionLogger.log(e)
        }
    }

    companion object {
        private const val INVALID_TOKEN = "invalid_token"
    }
}
