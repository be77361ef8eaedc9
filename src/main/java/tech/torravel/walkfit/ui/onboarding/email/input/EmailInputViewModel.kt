package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.analytics.models.BooleanAction
import tech.torravel.walkfit.domain.interactor.GetLocaleChangedFlowInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserInteractorImpl
import tech.torravel.walkfit.models.user.UserApiField

@Stable
@HiltViewModel
class EmailInputViewModel @Inject constructor(
    private val updateUserInteractor: UpdateUserInteractorImpl,
    private val analyticsTracker: AppAnalyticsTracker,
    getLocaleChangedFlowInteractor: GetLocaleChangedFlowInteractor,
) : BaseViewModel() {
    /**
     * Has no replay or buffer. emit suspends until collectors take the value, and is lost if
     * nothing is collecting.
     */
    private val actionFlow = MutableSharedFlow<Unit>()

    val actions = actionFlow.asSharedFlow()

    /**
     * Null until the first locale arrives. Collection starts with the first subscriber and is not
     * stopped afterwards.
     */
    val localeState = getLocaleChangedFlowInteractor.observeLocaleChanges()
        .stateIn(localeStateScope, SharingStarted.Lazily, null)

    fun trackScreenLoad() {
        launchAnalytics {
            analyticsTracker.trackEventWithParams(
                key = "ob_email_input__screen__load",
            )
        }
    }

    fun trackActionClick(action: String) {
        launchAnalytics {
            analyticsTracker.trackEventWithParams(
                key = "ob_email_input__button__click",
                "action" to action,
            )
        }
    }

    /**
     * The email is always sent. Marketing consent is added and tracked only when
     * updateOptionalData is non-null, so null leaves consent out of the update.
     */
    fun sendEmail(email: String, updateOptionalData: Boolean?) {
        launchAnalytics {
            // Logs the continue click before the user update is attempted.
            trackActionClick("continue")

            val params = hashMapOf<UserApiField, Any?>(
                UserApiField.EMAIL to email
            )

            if (updateOptionalData != null) {
                val action = if (updateOptionalData) BooleanAction.YES else BooleanAction.NO
                analyticsTracker.trackEventWithParams(
                    key = "ob_email_input__consent__click",
                    "action" to action.key,
                )

                params[UserApiField.CONSENT_MARKETING] = updateOptionalData
            }

            updateUserInteractor(params)
            // Reached only after updateUserInteractor returns. If it throws, no action is emitted.
            actionFlow.emit(Unit)
        }
    }
}
