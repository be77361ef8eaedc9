/*
 * Builds the list of legal documents for the legal settings screen and turns taps on them into
 * analytics events and URL-opening effects. At construction the view model sends SetUp to itself.
 * SetUp loads the user inside launch and replaces the Initial state with Data holding the items.
 * Each ItemClick maps the item type to a fixed analytics label and page address, and openLegalUrl
 * reports the click before it emits the OpenUrl effect for the UI.
 */
package tech.torravel.walkfit.features.settings.profile.ui.legal

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core_android.utils.UrlUtils
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.tools.Platform
import tech.torravel.walkfit.core.extensions.addLanguageQuery
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserInteractorImpl
import tech.torravel.walkfit.features.settings.profile.ui.legal.model.LegalEffect
import tech.torravel.walkfit.features.settings.profile.ui.legal.model.LegalEvent
import tech.torravel.walkfit.features.settings.profile.ui.legal.model.LegalItemType
import tech.torravel.walkfit.features.settings.profile.ui.legal.model.LegalState

/**
 * State stays Initial until the user lookup started by SetUp finishes; the injected dispatcher is
 * used only by the MviViewModel base.
 */
@Stable
@HiltViewModel
internal class LegalViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val getUserInteractor: GetUserInteractorImpl,
    dispatcher: CoroutineDispatcher
) : MviViewModel<LegalState, LegalEvent, LegalEffect>(
    initialState = LegalState.Initial,
    dispatcher = dispatcher
) {

    init {
        // Sending SetUp from init starts loading as soon as the instance exists, with no event
        // needed from the screen.
        sendEvent(LegalEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            LegalEvent.SetUp -> launch {
                val user = getUserInteractor.getUser()
                // Web users see the refund policy, store users the subscription terms
                val items = persistentListOf<LegalItemType>().builder().apply {
                    add(LegalItemType.TermsOfUse)
                    add(LegalItemType.PrivacyPolicy)
                    // The safe call means a null user counts as non-web. For example, WEB gives
                    // [TermsOfUse, PrivacyPolicy, RefundPolicy], while null or any other platform
                    // gives [TermsOfUse, PrivacyPolicy, SubscriptionTerms].
                    if (user?.paymentPlatform == Platform.WEB) {
                        add(LegalItemType.RefundPolicy)
                    } else {
                        add(LegalItemType.SubscriptionTerms)
                    }
                }.build()
                // Runs only after getUser returns, and replaces the whole state with Data.
                changeState { LegalState.Data(items) }
            }

            is LegalEvent.ItemClick -> when (event.type) {
                // The branches cover every LegalItemType, so a new enum value needs its own label
                // and URL pair here.
                LegalItemType.SubscriptionTerms -> {
                    openLegalUrl(this, TYPE_ITEM_SUBS_TERMS, URL_SUBS_TERMS)
                }

                LegalItemType.PrivacyPolicy -> {
                    openLegalUrl(this, TYPE_ITEM_PRIVACY_POLICY, URL_PRIVACY_POLICY)
                }

                LegalItemType.TermsOfUse -> {
                    openLegalUrl(this, TYPE_ITEM_TERMS_OF_USE, URL_TERMS_OF_USE)
                }

                LegalItemType.RefundPolicy -> {
                    openLegalUrl(this, TYPE_ITEM_REFUND_POLICY, URL_REFUND_POLICY)
                }
            }
        }
    }

    /**
     * Tracks the click first and then emits the effect. For example, a PrivacyPolicy tap logs
     * settings__legal__click with type=privacy_policy, then sends the privacy address after
     * UrlUtils.addLanguageQuery has changed it, so the UI never gets the raw constant.
     */
    private fun openLegalUrl(scope: ModificationScope, type: String, url: String) {
        analyticsTracker.trackEventWithParams(
            LEGAL_CLICK,
            "type" to type
        )
        sendEffect(LegalEffect.OpenUrl(UrlUtils.addLanguageQuery(url)))
    }

    private companion object {
        /**
         * All four items share one analytics event name, and the TYPE_ITEM_ values are its "type"
         * parameter.
         */
        private const val LEGAL_CLICK = "settings__legal__click"
        private const val TYPE_ITEM_PRIVACY_POLICY = "privacy_policy"
        private const val TYPE_ITEM_TERMS_OF_USE = "terms_of_use"
        private const val TYPE_ITEM_SUBS_TERMS = "subs_terms"
        private const val TYPE_ITEM_REFUND_POLICY = "refund_policy"

        /**
         * One base address per item type; the language query is added only when the address is
         * opened.
         */
        private const val URL_SUBS_TERMS = "https://legal.example/page/subscription-terms-android"
        private const val URL_PRIVACY_POLICY =  "https://legal.example/page/privacy-policy"
        private const val URL_TERMS_OF_USE =  "https://legal.example/page/terms-of-use"
        private const val URL_REFUND_POLICY = "https://legal.example/page/refund-policy"
    }

}
