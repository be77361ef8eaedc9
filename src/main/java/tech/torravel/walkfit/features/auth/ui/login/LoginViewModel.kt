/*
 * Drives the login screen as an MVI view model. Each LoginUiEvent is handled in handleEvent, which
 * updates LoginUiState through changeState or sends a one-off LoginUiEffect through sendEffect;
 * LoginScreen collects both. The login button state is always recomputed through
 * resolveButtonState from the current email and password, and it stays in Progress while a login
 * request runs. A login call is wrapped in launchWithProgress, whose progress callback switches
 * the button between Progress and its input-based state. On success it tracks the sign-in and
 * opens the main screen; on failure it maps the exception to an error toast and rethrows.
 */
package tech.torravel.walkfit.features.auth.ui.login

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.HttpException
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.extention.isValidEmail
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.core.extensions.isTimeoutOrNoNetwork
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.IsNeedToShowWelcomeInteractorImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.GetWebUserAnalyticsInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.LoginInteractorImpl
import tech.torravel.walkfit.features.auth.ui.login.model.LoginErrorType
import tech.torravel.walkfit.features.auth.ui.login.model.LoginUiEffect
import tech.torravel.walkfit.features.auth.ui.login.model.LoginUiEvent
import tech.torravel.walkfit.features.auth.ui.login.model.LoginUiState
import tech.torravel.walkfit.features.auth.utils.extentions.trackUserSignIn

/**
 * Starts with an empty email and no error, a hidden password with the visibility button shown, and
 * a disabled login button until the input is valid.
 */
@Stable
@HiltViewModel
class LoginViewModel @Inject internal constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val loginInteractor: LoginInteractorImpl,
    private val isNeedToShowWelcomeInteractor: IsNeedToShowWelcomeInteractorImpl,
    private val getWebUserAnalyticsInteractor: GetWebUserAnalyticsInteractorImpl,
    dispatcher: CoroutineDispatcher
) : MviViewModel<LoginUiState, LoginUiEvent, LoginUiEffect>(
    LoginUiState(
        email = LoginUiState.Email("", null),
        password = LoginUiState.Password(
            value = "",
            showError = false,
            visible = false,
            showVisibilityButton = true
        ),
        loginButton = ButtonState.Disabled
    ),
    dispatcher
) {
    /**
     * Set on every EmailChange to whether the typed text passed isValidEmail.
     */
    internal var emailValid: Boolean = false

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            is LoginUiEvent.EmailChange -> {
                // Computed from the raw input before the state update and stored in emailValid
                // afterwards.
                val validEmail = event.email.isValidEmail()
                // Typing clears any email error, including InvalidCredentials, and recomputes the
                // button with the new email and the current password.
                changeState {
                    copy(
                        email = email.copy(
                            value = event.email,
                            errorType = null
                        ),
                        loginButton = resolveButtonState(loginButton, event.email, password.value)
                    )
                }
                emailValid = validEmail
            }

            is LoginUiEvent.PasswordChange -> {
                // Example: with a valid email, changing the password from "" to "a" turns the
                // button from Disabled to Enabled; clearing it again turns it back to Disabled.
                changeState {
                    copy(
                        password = password.copy(value = event.password),
                        loginButton = resolveButtonState(loginButton, email.value, event.password)
                    )
                }
            }

            LoginUiEvent.ForgotPasswordClick -> {
                // Uses the email text as it is now, even if it is empty or invalid.
                sendEffect(LoginUiEffect.OpenResetPasswordScreen(state.email.value))
            }

            LoginUiEvent.LoginClick -> {
                // The callback gets true when the request starts, so resolveButtonState returns
                // Progress at once. It gets false when the request ends, which re-checks the
                // fields: with a valid email and a non-empty password the button becomes Enabled,
                // otherwise Disabled.
                launchWithProgress({ isInProgress ->
                    changeState {
                        copy(
                            loginButton = resolveButtonState(
                                if (isInProgress) ButtonState.Progress else ButtonState.Enabled,
                                email.value,
                                password.value
                            )
                        )
                    }
                }) {
                    try {
                        // Reads the email and password from state at the moment the request
                        // starts.
                        val user = loginInteractor.invoke(state.email.value, state.password.value)
                        // Records the sign-in with the "manual" method and the web user analytics
                        // data fetched just before.
                        analyticsTracker.trackUserSignIn(
                            user,
                            "manual",
                            getWebUserAnalyticsInteractor.invoke()
                        )
                        // Its result decides the showWelcome flag that LoginScreen passes to the
                        // navigator.
                        val needShowWelcome = isNeedToShowWelcomeInteractor()
                        sendEffect(LoginUiEffect.OpenMainScreen(needShowWelcome))
                    } catch (e: Exception) {
                        // The order of checks matters: a 401 HttpException is checked first and
                        // also sets the InvalidCredentials email error. A timeout or missing
                        // network gives NetworkError, and anything else gives UnknownError.
                        val errorType = when {
                            e is HttpException && e.code() == 401 -> {
                                changeState {
                                    copy(email = email.copy(errorType = LoginUiState.Email.ErrorType.InvalidCredentials))
                                }
                                LoginErrorType.InvalidCredentials
                            }

                            e.isTimeoutOrNoNetwork() -> LoginErrorType.NetworkError
                            else -> LoginErrorType.UnknownError
                        }
                        sendEffect(LoginUiEffect.ShowErrorToast(errorType))
                        // The toast effect is sent first, then the exception is rethrown so
                        // launchWithProgress also sees the failure.
                        throw e
                    }
                }
            }

            is LoginUiEvent.EmailFieldFocusRemoved -> {
                // Only an invalid email changes state here; a valid one leaves any existing error,
                // such as InvalidCredentials, until the next EmailChange clears it.
                if (state.email.value.isValidEmail().not()) {
                    changeState {
                        copy(
                            email = email.copy(errorType = LoginUiState.Email.ErrorType.InvalidEmail)
                        )
                    }
                }
            }

            LoginUiEvent.PasswordVisibilityClick -> {
                changeState {
                    copy(
                        password = password.copy(
                            visible = password.visible.not()
                        )
                    )
                }
            }

            LoginUiEvent.ScreenLoaded -> {
                // Reports the screen load to analytics under this event name.
                analyticsTracker.trackEventWithParams("ob_login__screen__load")
            }

            // The screen answers this effect with navigateUp, so starting a new account means
            // leaving the login screen.
            LoginUiEvent.StartNewAccountClick -> sendEffect(LoginUiEffect.Close)
        }
    }

    internal companion object {
        // A running request keeps the progress state; otherwise the button is enabled only for valid input.
        internal fun resolveButtonState(
            buttonState: ButtonState,
            email: String,
            password: String
        ): ButtonState =
            if (buttonState == ButtonState.Progress) buttonState
            else if (password.isNotEmpty() && email.isValidEmail())
                /**
                 * Examples: (Progress, "", "") gives Progress; (Disabled, a valid email, "") gives
                 * Disabled; (Disabled, a valid email, "x") gives Enabled.
                 */
                ButtonState.Enabled else ButtonState.Disabled
    }
}
