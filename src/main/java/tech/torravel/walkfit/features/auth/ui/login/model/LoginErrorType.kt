/*
 * Kinds of login failure that the ShowErrorToast effect carries to the UI.
 */
package tech.torravel.walkfit.features.auth.ui.login.model

enum class LoginErrorType {
    InvalidCredentials,
    NetworkError,
    UnknownError,
}
