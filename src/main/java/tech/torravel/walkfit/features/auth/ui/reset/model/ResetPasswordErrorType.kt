/*
 * Lists the two kinds of failure a password reset can report.
 */
package tech.torravel.walkfit.features.auth.ui.reset.model

enum class ResetPasswordErrorType {
    NetworkError,
    UnknownError
}
