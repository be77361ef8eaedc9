/*
 * Saves the email from the onboarding email screen through the user update interactor, optionally
 * with a marketing-consent flag. It reports the result through two shared flows: a Unit on actions
 * after success and an AppError on errorState after failure. Screen loads, button clicks and
 * consent answers are logged to the analytics tracker under ob_email_input event names. lastEmail
 * and localeState give the screen the stored email and locale changes.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.analytics.models.BooleanAction
import tech.torravel.walkfit.core.extensions.toAppError
import tech.torravel.walkfit.domain.interactor.GetLocaleChangedFlowInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserInteractorImpl
import tech.torravel.walkfit.models.user.UserApiField

@Stable
@HiltViewModel
class EmailInputViewModel @Inject constructor(
    private val updateUserInteractor: UpdateUserInteractorImpl,
    private val analyticsTracker: AppAnalyticsTracker,
    getLocaleChangedFlowInteractor: GetLocaleChangedFlowInteractor,
    getUserFlowInteractor: GetUserFlowInteractorImpl,
) : BaseViewModel() {
    /**
     * Has no replay or buffer, so emit suspends until every current collector receives the value,
     * and a Unit emitted while nothing collects is lost.
     */
    private val actionFlow = MutableSharedFlow<Unit>()

    val actions = actionFlow.asSharedFlow()

    /**
     * Uses the same no-replay setup, so an error emitted while nothing collects is dropped.
     */
    private val errors = MutableSharedFlow<AppError>()
    val errorState: SharedFlow<AppError> = errors.asSharedFlow()

    /** True while an email is being sent. */
    val isLoadingState: StateFlow<Boolean> get() = stateFlow()

    /** The email the user has stored (empty when none), once; then the flow completes. */
    val lastEmail: Flow<String> = getUserFlowInteractor().filterNotNull().map { it.email.orEmpty() }.take(1)

    /**
     * Collection of locale changes starts with the first subscriber and is never stopped
     * afterwards. The value is null until the first change arrives.
     */
    val localeState = getLocaleChangedFlowInteractor.observeLocaleChanges()
        .stateIn(sharingScope, SharingStarted.Lazily, null)

    fun trackScreenLoad() {
        launchAnalytics {
            analyticsTracker.trackEventWithParams(
                event = "ob_email_input__screen__load",
            )
        }
    }

    fun trackActionClick(action: String) {
        launchAnalytics {
            analyticsTracker.trackEventWithParams(
                event = "ob_email_input__button__click",
                "action" to action,
            )
        }
    }

    /**
     * Passing null for consent leaves CONSENT_MARKETING out of the update and skips the consent
     * event.
     */
    fun onContinueClick(email: String) = sendEmail(email, null)

    fun onCloseClick() = trackActionClick("close")

    fun onPrivacyClick() = trackActionClick("privacy")

    fun sendEmail(email: String, updateOptionalData: Boolean?) {
        loading(true) {
            // The continue click is logged before the update runs, so it is recorded even when the
            // update fails.
            trackActionClick("continue")

            val params = hashMapOf<UserApiField, Any?>(
                UserApiField.EMAIL to email
            )

            if (updateOptionalData != null) {
                val action = if (updateOptionalData) BooleanAction.YES else BooleanAction.NO
                analyticsTracker.trackEventWithParams(
                    event = "ob_email_input__consent__click",
                    "action" to action.key,
                )

                params[UserApiField.CONSENT_MARKETING] = updateOptionalData
            }

            try {
                updateUserInteractor(params)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errors.emit(e.toAppError())
                // This returns only from the block passed to loading, which skips the success emit
                // below.
                return@loading
            }
            // Reached only after updateUserInteractor returns. If it throws, the error goes to
            // errorState and no action is emitted.
            actionFlow.emit(Unit)
        }
    }
}
