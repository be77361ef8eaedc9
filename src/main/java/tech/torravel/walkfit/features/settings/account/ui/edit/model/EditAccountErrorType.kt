/*
 * Error categories that a ShowErrorToast effect carries to the UI.
 */
package tech.torravel.walkfit.features.settings.account.ui.edit.model

enum class EditAccountErrorType {
    NetworkError,
    EmailAlreadyUsedError,
    UnknownError,
}
