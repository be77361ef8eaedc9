/*
 * Handles the delete-data warning screen by logging an analytics event for each of three events
 * and, for two of them, emitting a one-off effect for the UI. The state is the single object
 * DeleteDataWarningState and is never changed here, so the screen reacts only through effects. The
 * subscription click loads subscriptions before sending its effect, so that effect carries the
 * loaded result.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain_impl.user.interactors.LoadCurrentSubscriptionInteractorImpl
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.model.DeleteDataWarningEffect
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.model.DeleteDataWarningEvent
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.model.DeleteDataWarningState

@Stable
@HiltViewModel
internal class DeleteDataWarningViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val loadCurrentSubscriptionInteractor: LoadCurrentSubscriptionInteractorImpl,
    dispatcher: CoroutineDispatcher
) : MviViewModel<DeleteDataWarningState, DeleteDataWarningEvent, DeleteDataWarningEffect>(
    initialState = DeleteDataWarningState,
    dispatcher = dispatcher
) {

    override fun ModificationScope.handleEvent() {
        when (event) {
            DeleteDataWarningEvent.ScreenLoaded -> {
                // Only tracked, with no effect and no state change.
                analyticsTracker.trackEventWithParams("delete_data__screen__load")
            }

            DeleteDataWarningEvent.ManageSubscriptionClick -> {
                // The interactor call and the effect run in this launched block, so the effect is
                // sent only after the subscriptions are loaded.
                launch {
                    analyticsTracker.trackEventWithParams("delete_data__manage_subscription__click")

                    val subscriptions = loadCurrentSubscriptionInteractor.invoke()
                    // Only a single active subscription can be opened directly in Google Play
                    val productId = subscriptions
                        ?.takeIf { it.size == 1 }
                        ?.first()
                        ?.product
                        ?.productId

                    // Sent even when productId is null: a null list, an empty list or two
                    // subscriptions all give null, since takeIf keeps only a size of exactly 1.
                    sendEffect(DeleteDataWarningEffect.OpenGooglePlaySubscriptions(productId))
                }
            }

            DeleteDataWarningEvent.DeletePersonalDataClick -> {
                analyticsTracker.trackEventWithParams("delete_data__del_personal_data__click")
                // Sent directly after tracking, without launch; nothing is deleted here, only the
                // dialog effect is emitted.
                sendEffect(DeleteDataWarningEffect.OpenDeletedUserDialog)
            }
        }
    }

}
