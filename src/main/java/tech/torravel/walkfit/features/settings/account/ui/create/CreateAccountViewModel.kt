/*
 * Drives a create-account form: it loads the stored user's email, checks email and password as the
 * user types, and on submit sends both to the user-update interactor. Events enter through
 * handleEvent, which rewrites state with changeState and emits one-off effects with sendEffect.
 * State stays Initial until the SetUp coroutine finishes. Until then the change handlers return
 * the state unchanged, so typing before the load has no effect. calculateButtonState is shared by
 * both input handlers and the progress callback, so the button follows one validity rule
 * everywhere.
 */
package tech.torravel.walkfit.features.settings.account.ui.create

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
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserInteractorImpl
import tech.torravel.walkfit.features.settings.account.ui.create.model.CreateAccountEffect
import tech.torravel.walkfit.features.settings.account.ui.create.model.CreateAccountErrorType
import tech.torravel.walkfit.features.settings.account.ui.create.model.CreateAccountEvent
import tech.torravel.walkfit.features.settings.account.ui.create.model.CreateAccountState
import tech.torravel.walkfit.features.settings.account.utils.hasMinimumLength
import tech.torravel.walkfit.models.user.UserApiField

@HiltViewModel
@Stable
internal class CreateAccountViewModel @Inject constructor(
    private val getUserInteractor: GetUserInteractorImpl,
    private val analyticsTracker: AppAnalyticsTracker,
    private val updateUserInteractor: UpdateUserInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<CreateAccountState, CreateAccountEvent, CreateAccountEffect>(CreateAccountState.Initial, dispatcher) {

    init {
        // SetUp is dispatched at construction, so the stored email load starts without waiting for
        // any screen event.
        onEvent(CreateAccountEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = event) {
            CreateAccountEvent.ScreenLoaded -> {
                analyticsTracker.trackEventWithParams(
                    event = "create_account__screen__load",
                )
            }

            CreateAccountEvent.SetUp -> {
                launch {
                    // A missing user or a null email becomes an empty string, which is then used
                    // as the email value and tested with isValidEmail like any other text.
                    val userEmail = getUserInteractor.getUser()?.email.orEmpty()
                    changeState {
                        // The first load builds the fields from the stored email; later loads only
                        // fill the email in.
                        if (this !is CreateAccountState.Data) {
                            // The button starts Disabled even when a valid email is loaded,
                            // because the password value is still empty.
                            CreateAccountState.Data(
                                email = CreateAccountState.Data.Email(value = userEmail, showError = false),
                                password = CreateAccountState.Data.Password(
                                    value = "",
                                    showError = false,
                                    isVisible = userEmail.isValidEmail(),
                                ),
                                createAccountButton = ButtonState.Disabled,
                            )
                        } else copy(email = email.copy(value = userEmail))
                    }
                }
            }

            is CreateAccountEvent.EmailChange -> {
                changeState {
                    if (this !is CreateAccountState.Data) {
                        this
                    } else {
                        // One check drives two flags: the password field is shown only while
                        // isValidEmail accepts the text, and the email error is shown exactly when
                        // it does not.
                        val isEmailVisible = event.email.isValidEmail()
                        val password = password.copy(isVisible = isEmailVisible)
                        // The password keeps its typed value and only changes visibility. The
                        // button is recalculated from the new email and that value, and it stays
                        // in Progress if a request is running.
                        CreateAccountState.Data(
                            email = CreateAccountState.Data.Email(
                                value = event.email,
                                showError = !isEmailVisible
                            ),
                            password = password,
                            createAccountButton = calculateButtonState(createAccountButton, event.email, password.value)
                        )
                    }
                }
            }

            is CreateAccountEvent.PasswordChange -> {
                changeState {
                    if (this !is CreateAccountState.Data) {
                        this
                    } else {
                        // This local only feeds showError. The password field's own isVisible is
                        // left as the email handler set it.
                        val isVisible = event.password.hasMinimumLength()
                        val password = password.copy(
                            value = event.password,
                            showError = !isVisible
                        )
                        // copy leaves the email part untouched, so an email error stays as it was.
                        copy(
                            password = password,
                            createAccountButton = calculateButtonState(
                                buttonState = createAccountButton,
                                email = email.value,
                                password = event.password
                            ),
                        )
                    }
                }
            }

            CreateAccountEvent.CreateAccountClick -> {
                // The progress callback toggles the button. It shows Progress while loading and
                // afterwards goes back to the state computed from the current fields.
                launchWithProgress(
                    onProgressChange = { isLoading ->
                        changeState {
                            if (this is CreateAccountState.Data) {
                                // Passing null instead of the current button state skips the
                                // Progress guard in calculateButtonState. Without that, the button
                                // would stay stuck in Progress after the request ends.
                                val buttonState = if (isLoading) ButtonState.Progress else {
                                    calculateButtonState(
                                        buttonState = null,
                                        email = email.value,
                                        password = password.value
                                    )
                                }
                                copy(createAccountButton = buttonState)
                            } else this
                        }
                    },
                    apiAction = {
                        val data = currentState as? CreateAccountState.Data ?: return@launchWithProgress

                        try {
                            // The form's email and password are sent together as one field map,
                            // read from the state captured when the request started.
                            updateUserInteractor.updateUser(
                                hashMapOf(
                                    UserApiField.EMAIL to data.email.value,
                                    UserApiField.PASSWORD to data.password.value
                                )
                            )
                            analyticsTracker.trackEventWithParams(
                                event = "create_account__button__click",
                                params = arrayOf("status" to "success")
                            )
                            // The success toast is sent before the navigation effect, so it is
                            // queued first.
                            sendEffect(CreateAccountEffect.ShowSuccessToast)
                            sendEffect(CreateAccountEffect.OpenEditAccountScreen)
                        } catch (e: Exception) {
                            // Failures are tracked under the same event name as success, with
                            // status set to failed.
                            analyticsTracker.trackEventWithParams("create_account__button__click", "status" to "failed")
                            sendEffect(
                                CreateAccountEffect.ShowErrorToast(
                                    when {
                                        // The checks run in order: a timeout or missing network
                                        // wins first, then HTTP 422 means the email is already
                                        // used. Any other exception, for example an HttpException
                                        // with code 500, falls through to InvalidCredentialsError.
                                        e.isTimeoutOrNoNetwork() -> CreateAccountErrorType.NetworkError
                                        (e as? HttpException)?.code() == 422 -> CreateAccountErrorType.EmailAlreadyUsedError
                                        else -> CreateAccountErrorType.InvalidCredentialsError
                                    }
                                )
                            )
                            // Rethrown after the toast so the failure still reaches launchWithProgress.
                            throw e
                        }
                    }
                )
            }
        }
    }

    /**
     * Maps the form fields to a button state. The current button state is passed only so that a
     * running request is not overridden.
     */
    private fun calculateButtonState(
        buttonState: ButtonState?,
        email: String,
        password: String
    ): ButtonState {
        // A running request keeps the button in progress
        if (buttonState == ButtonState.Progress) return ButtonState.Progress

        // Both checks must pass. For example, a valid email with a password that fails
        // hasMinimumLength gives Disabled, and so does an empty email with any password.
        val isValid = password.hasMinimumLength() && email.isValidEmail()
        return if (isValid) ButtonState.Enabled else ButtonState.Disabled
    }
}
