/*
 * Saves the user's marketing consent and reports loading, success and errors to the screen through
 * flows. sendConsentMarketing updates the consent field and then emits a success event. On failure
 * it keeps a retry closure and emits the mapped error before rethrowing.
 * sendDefaultConsentMarketing separately takes the first non-null user and sends it to Reteno,
 * with a missing consent set to false.
 */
package tech.torravel.walkfit.ui.onboarding.email.subscription

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.walkfit.core.extensions.toAppError
import tech.torravel.walkfit.domain.user.mappers.toRetenoUser
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserInteractorImpl
import tech.torravel.walkfit.models.user.UserApiField
import tech.torravel.walkfit.reteno.client.RetenoClient

@Stable
@HiltViewModel
public class EmailSubscriptionViewModel @Inject constructor(
    private val updateUserInteractor: UpdateUserInteractorImpl,
    private val retenoClient: RetenoClient,
    private val getUserFlowInteractor: GetUserFlowInteractorImpl,
) : BaseViewModel() {

    /**
     * No replay, so a success event emitted while nothing collects is dropped.
     */
    private val consentEvents = MutableSharedFlow<Unit>()
    public val consentEventsFlow: SharedFlow<Unit> = consentEvents.asSharedFlow()
    /**
     * Accept and decline each have their own loading flag, so only the pressed answer shows
     * progress.
     */
    private val consentAcceptedState = MutableStateFlow(false)
    public val consentAcceptedFlow: StateFlow<Boolean> = consentAcceptedState.asStateFlow()
    private val consentDeclinedState = MutableStateFlow(false)
    public val consentDeclinedFlow: StateFlow<Boolean> = consentDeclinedState.asStateFlow()
    private val errors = MutableSharedFlow<AppError>()
    public fun errorFlow(): SharedFlow<AppError> = errors.asSharedFlow()

    /**
     * Repeats the last failed consent update; null while no update has failed.
     */
    public var consentRetryState: (() -> Unit)? = null
        private set

    public fun sendConsentMarketing(consentMarketing: Boolean) {
        // For example, true selects the accepted flag and false the declined flag, and only that
        // flag follows the loading callback.
        val progressState = if (consentMarketing) consentAcceptedState else consentDeclinedState
        launchWithLoading({ isLoading ->
            progressState.value = isLoading
        }) {
            try {
                // Cleared at the start of each attempt, so a retry from an earlier failure does
                // not outlive a new call.
                consentRetryState = null
                updateUserInteractor(
                    hashMapOf(
                        UserApiField.CONSENT_MARKETING to consentMarketing
                    )
                )
                consentEvents.emit(Unit)
            } catch (e: Exception) {
                // Captures the same answer, so a retry repeats exactly the failed request.
                consentRetryState = { sendConsentMarketing(consentMarketing) }
                errors.emit(e.toAppError())
                // Rethrown after the error is emitted, so launchWithLoading also sees the failure.
                throw e
            }
        }
    }

    /**
     * Sends the current user to Reteno, with the consent marketing flag
     * set to false when it has no value yet.
     */
    public suspend fun sendDefaultConsentMarketing() {
        // Suspends until the user flow yields a non-null user, then uses only that first one.
        val user = getUserFlowInteractor()
            .filterNotNull()
            .map { user ->
                if (user.hasMarketingConsent == null) {
                    user.copy(hasMarketingConsent = false)
                } else {
                    user
                }
            }
            .first()
        retenoClient.updateUser(user.toRetenoUser())
    }
}
