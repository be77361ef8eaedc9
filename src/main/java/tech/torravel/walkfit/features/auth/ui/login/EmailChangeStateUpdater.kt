/*
 * Rebuilds a screen state after an email edit, for the login screen when kind is 0 and for the
 * reset password screen otherwise. The event, state and view model must match the chosen screen,
 * or a cast throws ClassCastException. suppressError keeps error marks off on both screens.
 */
package tech.torravel.walkfit.features.auth.ui.login

import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.extention.isValidEmail
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.features.auth.ui.login.model.LoginUiEvent
import tech.torravel.walkfit.features.auth.ui.login.model.LoginUiState
import tech.torravel.walkfit.features.auth.ui.reset.ResetPasswordViewModel
import tech.torravel.walkfit.features.auth.ui.reset.model.ResetPasswordUiEvent
import tech.torravel.walkfit.features.auth.ui.reset.model.ResetPasswordUiState

// kind 0 updates the login screen state, any other value the reset password screen state.
class EmailChangeStateUpdater(
    private val event: MviEvent,
    private val suppressError: Boolean,
    private val viewModel: MviViewModel<*, *, *>,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val state = p1 as LoginUiState
            val loginEvent = event as LoginUiEvent
            val loginViewModel = viewModel as LoginViewModel
            val currentEmail = state.email
            val change = loginEvent as LoginUiEvent.EmailChange
            val newEmail = change.email
            val type = if (!suppressError) {
                val currentError = currentEmail.errorType
                // The invalid-email error stays when the current email already has it or when the
                // view model's emailValid is true. Otherwise it is cleared.
                if (currentError != LoginUiState.Email.ErrorType.InvalidEmail && !loginViewModel.emailValid) null
                else LoginUiState.Email.ErrorType.InvalidEmail
            } else {
                null
            }
            val email = LoginUiState.Email(newEmail, type)
            // Any email edit hides the password error.
            val password = state.password.copy(showError = false)
            val passwordValue = state.password.value
            // The button state comes from LoginViewModel.resolveButtonState, given the previous
            // button, the new email and the unchanged password text.
            LoginUiState(email, password, LoginViewModel.resolveButtonState(state.loginButton, change.email, passwordValue))
        }
        else -> {
            val state = p1 as ResetPasswordUiState
            val resetEvent = event as ResetPasswordUiEvent
            viewModel as ResetPasswordViewModel
            val change = resetEvent as ResetPasswordUiEvent.EmailChange
            val email = change.email
            // The button keeps its progress state while a request is running.
            val resetPasswordButton = if (state.resetPasswordButton != ButtonState.Progress) {
                // For example, a well-formed address gives Enabled and an empty field gives
                // Disabled.
                if (change.email.isValidEmail()) ButtonState.Enabled else ButtonState.Disabled
            } else {
                state.resetPasswordButton
            }
            // The second argument is true only for non-empty text. The third is the negation of
            // suppressError.
            ResetPasswordUiState(email, email.isNotEmpty(), !suppressError, resetPasswordButton)
        }
    }
}
