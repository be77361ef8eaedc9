package tech.torravel.walkfit.features.auth.ui.reset

import androidx.compose.runtime.Stable
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.extention.isValidEmail
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.core.extensions.toAppError
import tech.torravel.walkfit.domain_impl.user.interactors.ResetPasswordInteractorImpl
import tech.torravel.walkfit.features.auth.ui.reset.model.ResetPasswordUiEffect
import tech.torravel.walkfit.features.auth.ui.reset.model.ResetPasswordUiEvent
import tech.torravel.walkfit.features.auth.ui.reset.model.ResetPasswordUiState

/**
 * Initial state comes from the email passed in at creation, so a prefilled address can be
 * submitted at once. A well-formed address starts Enabled; an empty one starts Disabled with no
 * format error shown.
 */
@Stable
class ResetPasswordViewModel @AssistedInject constructor(
    @Assisted email: String,
    val resetPasswordInteractor: ResetPasswordInteractorImpl,
    val analyticsTracker: AppAnalyticsTracker,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<ResetPasswordUiState, ResetPasswordUiEvent, ResetPasswordUiEffect>(
    ResetPasswordUiState(
        email = email,
        isEmailValid = !email.isEmpty(),
        isWrongEmailFormat = email.isNotEmpty() && !email.isValidEmail(),
        buttonState = if (email.isValidEmail()) ButtonState.Enabled else ButtonState.Disabled,
    ),
    dispatcher
) {

    override fun ModificationScope.handleEvent() {
        when (val event = event) {
            ResetPasswordUiEvent.ScreenLoaded -> {
                analyticsTracker.trackEventWithParams(eventName = "ob_login_reset__screen__load")
            }

            is ResetPasswordUiEvent.EmailChange -> {
                // Format is checked once and reused, so the format flag and the button state
                // always agree. isEmailValid tracks only non-emptiness, so an empty field shows no
                // format error but keeps the button disabled.
                val isEmailValid = event.email.isValidEmail()
                changeState {
                    it.copy(
                        email = event.email,
                        isEmailValid = event.email.isNotEmpty(),
                        isWrongEmailFormat = event.email.isNotEmpty() && !isEmailValid,
                        buttonState = if (isEmailValid) ButtonState.Enabled else ButtonState.Disabled,
                    )
                }
            }

            // The email is read from state when the request runs. The check-mail screen opens only
            // after resetPassword returns; errors become a toast instead.
            ResetPasswordUiEvent.ResetPasswordClick -> launchWithProgress(
                onProgressChange = { isLoading ->
                    changeState {
                        // Any end of loading sets Enabled, since this lambda does not see the
                        // outcome.
                        it.copy(buttonState = if (isLoading) ButtonState.Progress else ButtonState.Enabled)
                    }
                },
                onError = { error ->
                    sendEffect(ResetPasswordUiEffect.ShowErrorToast(error.toAppError()))
                    true
                },
                apiAction = {
                    val email = state.email
                    resetPasswordInteractor.resetPassword(email)
                    sendEffect(ResetPasswordUiEffect.OpenCheckMailScreen(email))
                }
            )
        }
    }

    /**
     * Dagger passes the email, which the graph cannot supply, into the constructor.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(email: String): ResetPasswordViewModel
    }

    companion object
}
