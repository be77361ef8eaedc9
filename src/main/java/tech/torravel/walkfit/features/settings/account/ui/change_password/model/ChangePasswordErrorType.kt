/*
 * Enumerates the error kinds that a ShowErrorToast effect can carry in its type field.
 */
package tech.torravel.walkfit.features.settings.account.ui.change_password.model

internal enum class ChangePasswordErrorType {
    NetworkError,
    UnknownChangePasswordError,
    UnknownResetPasswordError,
    NewPasswordsDoesntMuchError,
    IncorrectCurrentPasswordError,
}
