/*
 * Maps auth error kinds to their string keys, currently only access denied.
 */
package tech.torravel.fitapps_watch.exceptions.auth

internal enum class AuthErrorType(val key: String) {
    ACCESS_DENIED("access_denied"),
}
