/*
 * Holds the state for the data-deletion form and runs the deletion request. Two private flows, the
 * typed email and an in-progress flag, are combined with the current user into DataUpdated events.
 * Those events rebuild the Data state and revalidate the email. UI events update the flows, send
 * analytics, or launch the delete call. Results reach the screen as NavigateUp or ShowErrorMessage
 * effects.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data

import android.util.Patterns
import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.tools.Platform
import tech.torravel.walkfit.domain_impl.user.interactors.DeletePersonalDataInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.model.DeleteUserDataEffect
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.model.DeleteUserDataEvent
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.model.DeleteUserDataState

@Stable
@HiltViewModel
internal class DeleteUserDataViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val getUserFlowInteractor: GetUserFlowInteractorImpl,
    private val deletePersonalDataInteractor: DeletePersonalDataInteractorImpl,
    dispatcher: CoroutineDispatcher
) : MviViewModel<DeleteUserDataState, DeleteUserDataEvent, DeleteUserDataEffect>(
    DeleteUserDataState.Initial, dispatcher
) {

    /**
     * emailState holds the text the user has typed. isDeleting is true while a delete request is
     * running. Any change to either makes the combined flow emit again.
     */
    private val emailState = MutableStateFlow("")
    private val isDeleting = MutableStateFlow(false)

    init {
        // Queued from init so the combined flow is set up once for each view model instance.
        sendEvent(DeleteUserDataEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            DeleteUserDataEvent.SetUp -> {
                val userFlow = getUserFlowInteractor()
                collectFlow(
                    flow = combine(
                        userFlow.filterNotNull(),
                        emailState,
                        isDeleting
                    ) { user, email, inProgress ->
                        DeleteUserDataEvent.DataUpdated(
                            email = email,
                            isWebUser = user.paymentPlatform == Platform.WEB,
                            inProgress = inProgress
                        )
                    }
                )
            }
            is DeleteUserDataEvent.DataUpdated -> changeState {
                DeleteUserDataState.Data(
                    email = event.email,
                    isWebUser = event.isWebUser,
                    isEmailValid = Patterns.EMAIL_ADDRESS.matcher(event.email).matches(),
                    inProgress = event.inProgress
                )
            }
            is DeleteUserDataEvent.EmailChanged -> {
                // Writing to emailState also triggers the combined flow. The state set just below
                // only echoes the text right away, and its isEmailValid is the old value until the
                // next DataUpdated arrives.
                emailState.value = event.email
                changeState {
                    if (this is DeleteUserDataState.Data) {
                        DeleteUserDataState.Data(
                            email = emailState.value,
                            isWebUser = isWebUser,
                            isEmailValid = isEmailValid,
                            inProgress = inProgress
                        )
                    } else this
                }
            }
            DeleteUserDataEvent.CancelClick -> {
                trackCompletion("cancel")
                sendEffect(DeleteUserDataEffect.NavigateUp)
            }
            DeleteUserDataEvent.DeleteClick -> {
                // NonCancellable is passed as the context so that cancelling the surrounding scope
                // does not cut the request, the analytics and the finally reset short.
                launch(context = NonCancellable) {
                    try {
                        isDeleting.value = true
                        deletePersonalDataInteractor.deletePersonalData(
                            emails = listOf(emailState.value.trim())
                        )
                        trackCompletion("success")
                        sendEffect(DeleteUserDataEffect.NavigateUp)
                    } catch (error: Exception) {
                        trackCompletion("error")
                        sendEffect(DeleteUserDataEffect.ShowErrorMessage)
                    } finally {
                        // Resets the flag on success and on failure, so the delete button returns
                        // from its progress state.
                        isDeleting.value = false
                    }
                }
            }
        }
    }

    /**
     * Sends the completion event with a status of "cancel", "success" or "error".
     */
    private fun trackCompletion(status: String) {
        analyticsTracker.trackEventWithParams(
            "personal_details__del_data__complete",
            "status" to status,
        )
    }

}
