/*
 * Drives the reset-password screen as an MVI view model: events update an immutable state through
 * changeState, and one-off outcomes such as an error toast or navigation to the check-mail screen
 * are sent as effects. The email arrives as an assisted constructor argument, so Compose code gets
 * the instance through inject, which reaches the assisted factory through a Hilt entry point.
 */
package tech.torravel.walkfit.features.auth.ui.reset

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.EntryPoints
import tech.torravel.walkfit.features.auth.di.ViewModelFactoryEntryPoint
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
 * The initial state follows the same rules as EmailChange. An empty email gives no erase button,
 * no error and a disabled button. A non-empty address that fails isValidEmail shows both the erase
 * button and the error.
 */
@Stable
class ResetPasswordViewModel @AssistedInject internal constructor(
    @Assisted email: String,
    private val resetPasswordInteractor: ResetPasswordInteractorImpl,
    val analyticsTracker: AppAnalyticsTracker,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<ResetPasswordUiState, ResetPasswordUiEvent, ResetPasswordUiEffect>(
    ResetPasswordUiState(
        email = email,
        showEraseEmailButton = !email.isEmpty(),
        showError = email.isNotEmpty() && !email.isValidEmail(),
        resetPasswordButton = if (email.isValidEmail()) ButtonState.Enabled else ButtonState.Disabled,
    ),
    dispatcher
) {

    override fun ModificationScope.handleEvent() {
        when (val event = event) {
            ResetPasswordUiEvent.ScreenLoaded -> {
                analyticsTracker.trackEventWithParams(event = "ob_login_reset__screen__load")
            }

            is ResetPasswordUiEvent.EmailChange -> {
                // Format is checked once and reused, so the format flag and the button state
                // always agree. showEraseEmailButton tracks only non-emptiness, so an empty field shows no
                // format error but keeps the button disabled.
                val isEmailValid = event.email.isValidEmail()
                changeState {
                    it.copy(
                        email = event.email,
                        showEraseEmailButton = event.email.isNotEmpty(),
                        showError = event.email.isNotEmpty() && !isEmailValid,
                        resetPasswordButton = if (isEmailValid) ButtonState.Enabled else ButtonState.Disabled,
                    )
                }
            }

            // onProgressChange maps loading to Progress and the end of loading to Enabled. The
            // address is read from state when the action runs, and the check-mail effect is sent
            // only if resetPassword returns without throwing.
            ResetPasswordUiEvent.ResetPasswordClick -> launchWithProgress(
                onProgressChange = { isLoading ->
                    changeState {
                        it.copy(resetPasswordButton = if (isLoading) ButtonState.Progress else ButtonState.Enabled)
                    }
                },
                onError = { error ->
                    sendEffect(ResetPasswordUiEffect.ShowErrorToast((error as Exception).toAppError()))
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
     * Dagger fills the other constructor parameters, and only the email comes from the caller,
     * through AssistedViewModelFactory.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(email: String): ResetPasswordViewModel
    }

    companion object {
        /** The view model of the current back stack entry, built for [email] on first use. */
        @Composable
        fun inject(email: String): ResetPasswordViewModel {
            val entryPoint = EntryPoints.get(
                LocalContext.current.applicationContext,
                ViewModelFactoryEntryPoint::class.java
            )
            // remember keeps one factory across recompositions, and viewModel reuses an existing
            // instance. Once the model exists, an email passed in a later call has no effect.
            val factory = remember { AssistedViewModelFactory(entryPoint, email) }
            return viewModel(factory = factory)
        }
    }
}
