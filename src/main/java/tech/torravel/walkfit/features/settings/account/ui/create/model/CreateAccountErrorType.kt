/*
 * Names the three failure kinds an error toast effect can carry.
 */
package tech.torravel.walkfit.features.settings.account.ui.create.model

internal enum class CreateAccountErrorType {
    NetworkError,
    EmailAlreadyUsedError,
    InvalidCredentialsError,
}
