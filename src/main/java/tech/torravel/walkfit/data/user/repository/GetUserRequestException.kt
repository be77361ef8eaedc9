/*
 * Unchecked exception for a failed get-user request. Its message records the cause's message,
 * whether the user was authorized and whether there was an internet connection, and the original
 * throwable is kept as the cause. An HTTP cause adds the status code, the message, the error body
 * and the raw response.
 */
package tech.torravel.walkfit.data.user.repository

import retrofit2.HttpException

internal class GetUserRequestException(
    cause: Throwable,
    isAuthorized: Boolean,
    hasInternetConnection: Boolean
) : RuntimeException(
    buildString {
        append("Request to get user failed with exception: ${cause.message}.")
        appendLine()
        /**
         * The two flags come from the caller, which makes it possible to tell an auth or offline
         * failure from a server error.
         */
        append("Is user authorized: ").append(isAuthorized)
        appendLine()
        append("Has internet connection: ").append(hasInternetConnection)
        appendLine()
        /**
         * Every part of the response is read with null-safe calls, so a missing response appends
         * "null" instead of throwing.
         */
        if (cause is HttpException) {
            val response = cause.response()
            append("Code: ").append(response?.raw()?.code)
            appendLine()
            append("Message: ").append(cause.message)
            appendLine()
            append("Error body: ").append(response?.errorBody()?.string())
            appendLine()
            append("Response: ").append(response?.raw()?.toString())
            appendLine()
        }
    },
    cause
)
