/*
 * Runtime exception that wraps a failure while migrating an auth token.
 */
package tech.torravel.walkfit.data.user.repository

internal class AuthTokenMigrationException(message: String, cause: Throwable) : RuntimeException(message, cause)
