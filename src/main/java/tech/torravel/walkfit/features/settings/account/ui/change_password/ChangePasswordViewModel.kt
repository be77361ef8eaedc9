/*
 * Drives a change-password screen as an MVI view model. UI events arrive in handleEvent, which
 * rewrites an immutable state of three password fields and two button states, and emits one-shot
 * effects for toasts, a bottom sheet, the check-mail screen and closing. Each keystroke recomputes
 * that field's flags and the save button through saveButtonState. Save first compares the two new
 * passwords locally, then calls the change-password interactor. Reset looks up the user's email
 * and requests a reset. Both network flows run inside launchWithProgress, map any failure to an
 * error type for a toast, and rethrow it.
 */
package tech.torravel.walkfit.features.settings.account.ui.change_password

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.HttpException
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.core.extensions.isTimeoutOrNoNetwork
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.domain_impl.user.interactors.ChangePasswordInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserEmailInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.ResetPasswordInteractorImpl
import tech.torravel.walkfit.features.settings.account.ui.change_password.model.ChangePasswordBottomSheetType
import tech.torravel.walkfit.features.settings.account.ui.change_password.model.ChangePasswordEffect
import tech.torravel.walkfit.features.settings.account.ui.change_password.model.ChangePasswordErrorType
import tech.torravel.walkfit.features.settings.account.ui.change_password.model.ChangePasswordEvent
import tech.torravel.walkfit.features.settings.account.ui.change_password.model.ChangePasswordState
import tech.torravel.walkfit.features.settings.account.utils.hasMinimumLength

/**
 * The state starts with three empty, hidden password fields that show no error or visibility
 * button, plus one null and one Enabled button state.
 */
@Stable
@HiltViewModel
internal class ChangePasswordViewModel @Inject constructor(
    private val changePasswordInteractor: ChangePasswordInteractorImpl,
    private val resetPasswordInteractor: ResetPasswordInteractorImpl,
    private val getUserEmailInteractor: GetUserEmailInteractorImpl,
    private val analyticsTracker: AppAnalyticsTracker,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<ChangePasswordState, ChangePasswordEvent, ChangePasswordEffect>(
    ChangePasswordState(
        ChangePasswordState.Password("", false, false, false),
        ChangePasswordState.Password("", false, false, false),
        ChangePasswordState.Password("", false, false, false),
        null,
        ButtonState.Enabled,
    ),
    dispatcher,
) {

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            ChangePasswordEvent.ScreenLoaded -> {
                // Only records analytics; the state is left unchanged.
                analyticsTracker.trackEventWithParams("change_password__screen__load")
            }
            is ChangePasswordEvent.CurrentPasswordChange -> {
                // Inside changeState the receiver still holds the old field values, so the fresh
                // text is passed to saveButtonState explicitly; its default would read the stale
                // value. The current password gets no length error, only a visibility button once
                // it is non-empty.
                changeState {
                    copy(
                        currentPassword = currentPassword.copy(value = event.newPassword, showVisibilityButton = event.newPassword.isNotEmpty()),
                        saveButton = saveButtonState(
                            newCurrentPassword = event.newPassword,
                        )
                    )
                }
            }
            ChangePasswordEvent.CurrentPasswordVisibilityClick -> {
                changeState {
                    copy(currentPassword = currentPassword.copy(isVisible = !currentPassword.isVisible))
                }
            }
            is ChangePasswordEvent.NewConfirmPasswordChange -> {
                // Only the length is checked here; whether the confirmation matches the new
                // password is checked on SaveClick.
                changeState {
                    copy(
                        newConfirmPassword = newConfirmPassword.copy(value = event.newPassword, showError = !event.newPassword.hasMinimumLength(), showVisibilityButton = event.newPassword.isNotEmpty()),
                        saveButton = saveButtonState(newNewConfirmPassword = event.newPassword)
                    )
                }
            }
            ChangePasswordEvent.NewConfirmPasswordVisibilityClick -> {
                changeState {
                    copy(
                        newConfirmPassword = newConfirmPassword.copy(
                            isVisible = !newConfirmPassword.isVisible
                        )
                    )
                }
            }
            is ChangePasswordEvent.NewPasswordChange -> {
                changeState {
                    copy(
                        newPassword = newPassword.copy(value = event.newPassword, showError = !event.newPassword.hasMinimumLength(), showVisibilityButton = event.newPassword.isNotEmpty()),
                        saveButton = saveButtonState(newNewPassword = event.newPassword)
                    )
                }
            }
            ChangePasswordEvent.NewPasswordVisibilityClick -> {
                changeState {
                    copy(newPassword = newPassword.copy(isVisible = !newPassword.isVisible))
                }
            }
            ChangePasswordEvent.ResetPasswordClick -> {
                // Asks for confirmation first; the reset request runs only after
                // ResetPasswordConfirmClick.
                sendEffect(ChangePasswordEffect.ShowBottomSheet(ChangePasswordBottomSheetType.ResetPasswordConfirmation))
            }
            ChangePasswordEvent.ResetPasswordConfirmClick -> {
                launchWithProgress(
                    { isLoading ->
                        changeState {
                            // The loading callback drives only the reset button, so the save
                            // button keeps its own state during a reset.
                            copy(resetButton = if (isLoading) ButtonState.Progress else ButtonState.Enabled)
                        }
                    },
                    null,
                ) {
                    try {
                        // The email comes from refreshUserLocal; a null user or email goes through
                        // requireNotNullValue before any reset request is sent.
                        val email = getUserEmailInteractor.repository.refreshUserLocal()?.email.requireNotNullValue()

                        resetPasswordInteractor.resetPassword(email)
                        analyticsTracker.trackEventWithParams("password_reset")
                        // Sent only after resetPassword returns, so the check-mail screen never
                        // opens for a failed request.
                        sendEffect(ChangePasswordEffect.OpenCheckMailScreen(email))
                    } catch (e: Exception) {
                        // Timeout or missing network gives a network toast; anything else,
                        // including a missing email, gives the unknown reset error.
                        val type = if (e.isTimeoutOrNoNetwork()) {
                            ChangePasswordErrorType.NetworkError
                        } else {
                            ChangePasswordErrorType.UnknownResetPasswordError
                        }
                        sendEffect(ChangePasswordEffect.ShowErrorToast(type))
                        // Rethrown after the toast effect so launchWithProgress also sees the
                        // failure.
                        throw e
                    }
                }
            }
            ChangePasswordEvent.SaveClick -> {
                // This is an exact string comparison, so "abcd1234" and "abcd1234 " count as
                // different. On a mismatch no request is made and the attempt is tracked as
                // failed.
                if (state.newPassword.value != state.newConfirmPassword.value) {
                    trackSaveClick(STATUS_FAILED)
                    sendEffect(ChangePasswordEffect.ShowErrorToast(ChangePasswordErrorType.NewPasswordsDoesntMuchError))
                } else {
                    launchWithProgress(
                        { isLoading ->
                            changeState {
                                copy(saveButton = if (isLoading) ButtonState.Progress else ButtonState.Enabled)
                            }
                        },
                        null,
                    ) {
                        try {
                            // Values are read from state when the coroutine body runs, after the
                            // progress callback has switched the save button.
                            val oldPassword = state.currentPassword.value
                            val newPassword = state.newPassword.value
                            changePasswordInteractor.changePassword(oldPassword, newPassword)
                            trackSaveClick(status = STATUS_SUCCESS)
                            analyticsTracker.trackEventWithParams("password_changed")
                            sendEffect(ChangePasswordEffect.ShowSuccessToast)
                            // Close follows the success toast, so the toast is queued before the
                            // screen is dismissed.
                            sendEffect(ChangePasswordEffect.Close)
                        } catch (e: Exception) {
                            trackSaveClick(status = STATUS_FAILED)
                            val type = when {
                                e.isTimeoutOrNoNetwork() -> ChangePasswordErrorType.NetworkError
                                // The network check comes first. Only an HTTP 401 means a wrong
                                // current password; any other status code, such as 500, becomes
                                // the unknown change error.
                                e is HttpException && e.code() == 401 -> ChangePasswordErrorType.IncorrectCurrentPasswordError
                                else -> ChangePasswordErrorType.UnknownChangePasswordError
                            }
                            sendEffect(ChangePasswordEffect.ShowErrorToast(type))
                            throw e
                        }
                    }
                }
            }
        }
    }

    // Returns null while the entered passwords are not acceptable yet
    internal fun ChangePasswordState.saveButtonState(
        newCurrentPassword: String = currentPassword.value,
        newNewPassword: String = newPassword.value,
        newNewConfirmPassword: String = newConfirmPassword.value,
    ): ButtonState? = if (saveButton == ButtonState.Progress) {
        // While a save is in progress, Progress is kept so that typing cannot re-enable the button
        // mid-request.
        saveButton
    } else if ((newCurrentPassword.isNotEmpty()) &&
        (newNewPassword.hasMinimumLength()) &&
        (newNewConfirmPassword.hasMinimumLength())
    ) {
        // Example: current "x", new "abcdefgh" and confirm "abcdefgh" give Enabled if
        // hasMinimumLength accepts both; clearing the current field then gives null.
        ButtonState.Enabled
    } else {
        null
    }

    /**
     * Sends one click event per save outcome, with status "failed" or "success" as its parameter.
     */
    private fun trackSaveClick(status: String) {
        analyticsTracker.trackEventWithParams(
            "change_password__save__click",
            "status" to status
        )
    }

    /**
     * These strings are the only status values passed to trackSaveClick.
     */
    private companion object {
        const val STATUS_FAILED = "failed"
        const val STATUS_SUCCESS = "success"
    }
}
