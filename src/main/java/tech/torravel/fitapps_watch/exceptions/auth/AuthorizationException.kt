/*
 * Base unchecked exception that the authorization error types extend.
 */
package tech.torravel.fitapps_watch.exceptions.auth

internal open class AuthorizationException(message: String?) :
    RuntimeException(message)
