/*
 * Exception raised when authorization is refused with an access-denied outcome.
 */
package tech.torravel.fitapps_watch.exceptions.auth

internal class AccessDeniedException(message: String?) :
    AuthorizationException(message)
