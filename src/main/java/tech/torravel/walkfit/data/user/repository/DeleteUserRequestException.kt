/*
 * Unchecked exception for a failed delete-user request, with the failure details written into the
 * message text. For an HTTP error it adds the status code, the message, the error body and the raw
 * response.
 */
package tech.torravel.walkfit.data.user.repository

import retrofit2.HttpException

internal class DeleteUserRequestException(
    cause: Throwable,
) : RuntimeException(
    buildString {
        append("Request to delete user failed with exception: ${cause.message}.")
        appendLine()
        /**
         * Only an `HttpException` carries a response. Other causes produce just the first line of
         * the message.
         */
        if (cause is HttpException) {
            val response = cause.response()
            append("Code: ").append(response?.raw()?.code)
            appendLine()
            append("Message: ").append(cause.message)
            appendLine()
            // Reading the error body as a string consumes it, so nothing else can read this body
            // afterwards.
            append("Error body: ").append(response?.errorBody()?.string())
            appendLine()
            append("Response: ").append(response?.raw()?.toString())
            appendLine()
        }
    }
)
