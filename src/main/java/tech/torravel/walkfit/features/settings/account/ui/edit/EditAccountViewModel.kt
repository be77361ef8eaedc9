/*
 * Backs the account-editing screen: it edits and saves the user's email, confirms and performs
 * logout, and routes delete-account taps to a warning or a delete dialog. Every user action
 * arrives as an event in handleEvent, which changes the state, launches coroutines for interactor
 * calls, or emits one-off effects for navigation, toasts and sheets. The state starts as Initial
 * and becomes Data once SetUp has loaded the stored email. currentEmail is shared across events
 * and decides whether saving is offered.
 */
package tech.torravel.walkfit.features.settings.account.ui.edit

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import retrofit2.HttpException
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.extention.isValidEmail
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.core.extensions.isTimeoutOrNoNetwork
import tech.torravel.walkfit.domain.user.interactors.LogOutInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserEmailInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.IsNeedToShowDeleteDataWarningInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserInteractorImpl
import tech.torravel.walkfit.features.settings.account.ui.edit.model.EditAccountBottomSheetType
import tech.torravel.walkfit.features.settings.account.ui.edit.model.EditAccountEffect
import tech.torravel.walkfit.features.settings.account.ui.edit.model.EditAccountErrorType
import tech.torravel.walkfit.features.settings.account.ui.edit.model.EditAccountEvent
import tech.torravel.walkfit.features.settings.account.ui.edit.model.EditAccountState
import tech.torravel.walkfit.models.user.UserApiField

@Stable
@HiltViewModel
class EditAccountViewModel @Inject constructor(
    private val getUserEmailInteractor: GetUserEmailInteractorImpl,
    private val analyticsTracker: AppAnalyticsTracker,
    private val updateUserInteractor: UpdateUserInteractorImpl,
    private val logOutInteractor: LogOutInteractor,
    private val isNeedToShowDeleteDataWarningInteractor: IsNeedToShowDeleteDataWarningInteractorImpl,
    dispatcher: CoroutineDispatcher
) : MviViewModel<EditAccountState, EditAccountEvent, EditAccountEffect>(
    EditAccountState.Initial,
    dispatcher
) {

    /**
     * Last email known to be stored, used to disable save for an unchanged address; null until
     * SetUp finishes, then the loaded or server-returned value.
     */
    private var currentEmail: String? = null

    init {
        // Queued from init so the stored email loads once per ViewModel; until it arrives the
        // state is Initial and every changeStateAs<Data> reducer leaves it unchanged.
        sendEvent(EditAccountEvent.SetUp)
    }

    /** Applies [reducer] only while the state is a [T]; any other state is kept. */
    private inline fun <reified T : EditAccountState> ModificationScope.changeStateAs(crossinline reducer: T.() -> EditAccountState) =
        changeState { if (this is T) reducer() else this }

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            is EditAccountEvent.EmailChange -> {
                // Holds whether the typed text passes isValidEmail; the error flag is its
                // negation, so an invalid address shows an error on each keystroke.
                val emailChanged = event.email.isValidEmail()
                changeStateAs<EditAccountState.Data> {
                    EditAccountState.Data(
                        email = EditAccountState.Data.Email(
                            value = event.email,
                            showError = !emailChanged
                        ),
                        saveButton = saveButton.takeIf { it == ButtonState.Progress }
                            ?: ButtonState.Enabled.takeIf { event.email.isValidEmail() && event.email != currentEmail }
                    )
                }
            }

            EditAccountEvent.PasswordClick -> {
                sendEffect(EditAccountEffect.OpenChangePasswordScreen)
            }

            EditAccountEvent.SaveClick -> {
                // Progress toggling and the API call run as separate callbacks; the apiAction
                // reads the latest Data state and returns early if the state is not Data.
                launchWithProgress(
                    onProgressChange = { inProgress ->
                        changeStateAs<EditAccountState.Data> {
                            EditAccountState.Data(
                                email = email,
                                saveButton = if (inProgress) {
                                    ButtonState.Progress
                                } else {
                                    // Recomputed from currentEmail, so after a successful save the
                                    // same address no longer enables the button, while after a
                                    // failure it stays Enabled for a retry.
                                    ButtonState.Enabled.takeIf { email.value.isValidEmail() && email.value != currentEmail }
                                }
                            )
                        }
                    },
                    apiAction = {
                        val state =
                            currentState as? EditAccountState.Data ?: return@launchWithProgress

                        try {
                            // Only the email field is sent in the update map.
                            val user = updateUserInteractor.updateUser(
                                params = hashMapOf(
                                    UserApiField.EMAIL to state.email.value
                                )
                            )
                            // Takes the email the server returned, not the typed text, as the new
                            // baseline for the save-button check.
                            currentEmail = user.email
                            analyticsTracker.trackEventWithParams(
                                "account__save__click",
                                "status" to "success"
                            )
                            sendEffect(EditAccountEffect.ShowEmailUpdateSuccessToast)
                        } catch (e: Exception) {
                            analyticsTracker.trackEventWithParams(
                                "account__save__click",
                                "status" to "failed"
                            )
                            val errorType = when {
                                e.isTimeoutOrNoNetwork() -> EditAccountErrorType.NetworkError
                                // Timeout or no-network is checked first; an HTTP 422 response is
                                // reported as the address already being in use, and anything else
                                // as unknown.
                                e is HttpException && e.code() == 422 -> EditAccountErrorType.EmailAlreadyUsedError
                                else -> EditAccountErrorType.UnknownError
                            }

                            sendEffect(EditAccountEffect.ShowErrorToast(errorType))
                            // Rethrown after the toast and analytics so the failure still reaches
                            // launchWithProgress instead of being absorbed here.
                            throw e
                        }
                    }
                )
            }

            EditAccountEvent.LogoutClick -> {
                analyticsTracker.trackEventWithParams("account__logout__click")
                // Only asks for confirmation; the actual logout happens on LogoutConfirmClick.
                sendEffect(
                    effect = EditAccountEffect.ShowBottomSheet(EditAccountBottomSheetType.LogOutConfirmation)
                )
            }

            EditAccountEvent.LogoutConfirmClick -> {
                // The NonCancellable context lets logout and its analytics event run to completion
                // even if the launching scope is cancelled meanwhile.
                launch(NonCancellable) {
                    logOutInteractor.logOut(true)
                    analyticsTracker.trackEventWithParams("user_log_out")
                }
            }

            EditAccountEvent.SetUp -> {
                launch {
                    // A missing local user becomes an empty string, so any valid typed address
                    // later differs from currentEmail and enables save.
                    val email = getUserEmailInteractor.repository.refreshUserLocal()?.email.orEmpty()
                    currentEmail = email
                    changeState {
                        // Replaces whatever state is current with Data, and save stays hidden
                        // (null) until the user edits the email.
                        EditAccountState.Data(
                            email = EditAccountState.Data.Email(
                                value = email,
                                showError = false,
                            ),
                            saveButton = null,
                        )
                    }
                }
            }

            EditAccountEvent.ScreenLoaded -> {
                // Analytics only; it changes no state.
                analyticsTracker.trackEventWithParams("account__screen__load")
            }

            EditAccountEvent.DeleteAccountClick -> {
                analyticsTracker.trackEventWithParams("account__delete__click")

                launch {
                    // The check suspends inside launch, and its result picks which delete effect
                    // is shown: the data warning when true, the delete-user-data dialog otherwise.
                    val isNeedToShow = isNeedToShowDeleteDataWarningInteractor.isNeedToShow()

                    sendEffect(
                        effect = if (isNeedToShow) {
                            EditAccountEffect.ShowDeleteDataWarning
                        } else {
                            EditAccountEffect.ShowDeleteUserDataDialog
                        }
                    )
                }
            }
        }
    }
}
