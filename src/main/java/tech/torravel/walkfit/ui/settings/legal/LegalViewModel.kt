/*
 * Runs the legal settings screen. Creating the view model queues a SetUp event, which loads the
 * user and publishes the list of legal items. Each ItemClick event logs an analytics event and
 * emits an OpenUrl effect for the chosen page. State goes from Initial to Data once SetUp
 * finishes, and clicks never change it.
 */
package tech.torravel.walkfit.ui.settings.legal

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.core.extensions.formatUrl
import tech.torravel.walkfit.core.model.Platform
import tech.torravel.walkfit.domain.user.interactors.GetUserInteractor
import tech.torravel.walkfit.ui.settings.legal.model.LegalEffect
import tech.torravel.walkfit.ui.settings.legal.model.LegalEvent
import tech.torravel.walkfit.ui.settings.legal.model.LegalItemType
import tech.torravel.walkfit.ui.settings.legal.model.LegalState

@Stable
@HiltViewModel
class LegalViewModel @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val userInteractor: GetUserInteractor,
    dispatcher: CoroutineDispatcher
) : MviViewModel<LegalState, LegalEvent, LegalEffect>(LegalState.Initial, dispatcher) {

    init {
        // Sent from init so the list is built once per view model instance, without the screen
        // having to ask for it.
        sendEvent(LegalEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() { val scope = this
        when (val event = scope.event) {
            LegalEvent.SetUp -> scope.launchTransaction {
                val user = userInteractor.getUser()
                // The order of adds is the display order: terms of use, then privacy policy, then
                // one platform-dependent entry, so the list always has exactly three items.
                val itemsList = persistentListOf<LegalItemType>().mutate { list ->
                    list.add(LegalItemType.TermsOfUse)
                    list.add(LegalItemType.PrivacyPolicy)
                    // A null user, or any platform other than WEB, takes the else branch and gets
                    // subscription terms instead of the refund policy.
                    if (user?.platform == Platform.WEB) {
                        list.add(LegalItemType.RefundPolicy)
                    } else {
                        list.add(LegalItemType.SubscriptionTerms)
                    }
                }
                // Replaces Initial with Data; until this runs there are no items to show.
                changeState {
                    LegalState.Data(
                        items = itemsList
                    )
                }
            }

            is LegalEvent.ItemClick -> {
                // Each item type maps to an analytics type value and a page address. The type
                // values do not always match the enum names; for example, SubscriptionTerms logs
                // "subs_terms".
                when (event.type) {
                    LegalItemType.PrivacyPolicy -> openLegalUrl(
                        scope = scope,
                        type = "privacy_policy",
                        url = "https://legal.vendor.example/page/privacy-policy"
                    )
                    LegalItemType.TermsOfUse -> openLegalUrl(
                        scope = scope,
                        type = "terms_of_use",
                        url = "https://legal.vendor.example/page/terms-of-use"
                    )
                    LegalItemType.SubscriptionTerms -> openLegalUrl(
                        scope = scope,
                        type = "subs_terms",
                        url = "https://legal.vendor.example/page/subscription-terms-android"
                    )
                    LegalItemType.RefundPolicy -> openLegalUrl(
                        scope = scope,
                        type = "refund_policy",
                        url = "https://legal.vendor.example/page/refund-policy"
                    )
                }
            }
        }
    }

    /**
     * Logs settings__legal__click with the given type as its "type" parameter, then emits an
     * OpenUrl effect with the address passed through formatUrl; state is left unchanged.
     */
    private fun openLegalUrl(
        scope: ModificationScope,
        type: String,
        url: String
    ) {
        analyticsTracker.trackEvent(
            eventName = "settings__legal__click",
            "type" to type
        )
        sendEffect(LegalEffect.OpenUrl(url.formatUrl()))
    }
}
