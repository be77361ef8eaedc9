/*
 * Immutable snapshot of the login form: the email and password fields with their error data, plus
 * the login button's state. Any change means building a new copy.
 */
package tech.torravel.walkfit.features.auth.ui.login.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.components_compose.ButtonState

@Immutable
data class LoginUiState(
    val email: Email,
    val password: Password,
    val loginButton: ButtonState,
) : MviState {
    /**
     * A null errorType means that the email field shows no error.
     */
    @Immutable
    data class Email(
        val value: String,
        val errorType: ErrorType?,
    ) {
        enum class ErrorType {
            InvalidEmail,
            InvalidCredentials,
        }
    }

    /**
     * Password errors are a plain flag, while the email field keeps a typed reason.
     */
    @Immutable
    data class Password(
        val value: String,
        val showError: Boolean,
        val visible: Boolean,
        val showVisibilityButton: Boolean,
    )
}
