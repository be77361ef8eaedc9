/*
 * Runs the cancellation-reason screen: it keeps which reasons the user has ticked, enables
 * Continue once at least one is ticked, and turns Continue and Close clicks into navigation
 * effects. Each click first logs an analytics event and then sends an effect carrying the offer
 * type. The current subscription's product id is fetched once in the background when the view
 * model is created. Every analytics call and effect awaits that same result. The screen gets its
 * instance through `inject`, which builds an assisted factory so the flow type can be passed in at
 * runtime.
 */
package tech.torravel.walkfit.ui.cancellation.reason

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.async
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_billing.domain.model.purchase.SubscriptionPurchase
import tech.torravel.fitapps_billing.utils.extensions.findSubscriptionPurchase
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.user.interactors.LoadCurrentSubscriptionInteractor
import tech.torravel.walkfit.models.remote_configs.enums.CancelFlowType
import tech.torravel.walkfit.models.testania.testania_screen.payment.cancel.InnerCancelUnlockTestaniaFlowScreen
import tech.torravel.walkfit.ui.cancellation.models.CancellationOfferType
import tech.torravel.walkfit.ui.cancellation.models.CancellationReason
import tech.torravel.walkfit.ui.cancellation.reason.models.CancellationReasonUiEffect
import tech.torravel.walkfit.ui.cancellation.reason.models.CancellationReasonUiEvent
import tech.torravel.walkfit.ui.cancellation.reason.models.CancellationReasonUiState

@Stable
class CancellationReasonViewModel @AssistedInject constructor(
    @Assisted private val flowType: CancelFlowType,
    private val analyticsTracker: AppAnalyticsTracker,
    private val loadCurrentSubscriptionInteractor: LoadCurrentSubscriptionInteractor,
) : MviViewModel<CancellationReasonUiState, CancellationReasonUiEvent, CancellationReasonUiEffect>(
    initialState = CancellationReasonUiState(
        flowType = flowType,
        reasons = initialReasons(),
        selectedReasons = kotlinx.collections.immutable.persistentSetOf(),
        continueEnabled = false
    )
) {

    companion object {
        /**
         * The state starts with this fixed list of reasons, in this order, and with nothing
         * selected.
         */
        private fun initialReasons() = kotlinx.collections.immutable.persistentListOf(
            CancellationReason.TooExpensive,
            CancellationReason.DifficultToUse,
            CancellationReason.TechnicalIssues,
            CancellationReason.DidntLikeWorkouts,
            CancellationReason.DidntLikeMyPersonalPlan,
            CancellationReason.ImportantFunctionalityMissing,
            CancellationReason.FoundAlternative,
            CancellationReason.HealthConcerns,
            CancellationReason.Other,
        )

        /** The screen's view model for [flowType], built by its assisted factory. */
        @androidx.compose.runtime.Composable
        fun inject(flowType: CancelFlowType): CancellationReasonViewModel {
            // Hilt entry points are looked up on the application context, not on the composable's
            // local context.
            val context = androidx.compose.ui.platform.LocalContext.current.applicationContext
            // Keyed on `flowType`, so a new factory is built only when the flow type changes;
            // `viewModel` uses it only when the store has no instance yet.
            val factory = androidx.compose.runtime.remember(flowType) {
                CancellationReasonViewModelFactory(
                    dagger.hilt.EntryPoints.get(context, tech.torravel.walkfit.di.entry_points.ViewModelFactoryEntryPoint::class.java),
                    flowType,
                )
            }
            return androidx.lifecycle.viewmodel.compose.viewModel(factory = factory)
        }
    }

    // Product id of the current subscription, loaded once and reused by analytics and navigation
    private val cancelledProductIdDeferred = viewModelScope.async {
        // Starts as soon as the view model is built. The result is null when the interactor
        // returns nothing or no subscription purchase is found. Each later await gets the same
        // cached value.
        loadCurrentSubscriptionInteractor.invoke()
            ?.let { it.findSubscriptionPurchase() as SubscriptionPurchase? }
            ?.product?.productId
    }

    override fun ModificationScope.handleEvent() {
        when (val event = event) {
            is CancellationReasonUiEvent.ReasonToggle -> changeState {
                val reason = event.reason
                val reasons = if (selectedReasons.contains(reason)) {
                    selectedReasons.remove(reason)
                } else {
                    selectedReasons.add(reason)
                }
                copy(selectedReasons = reasons, continueEnabled = reasons.isNotEmpty())
            }

            is CancellationReasonUiEvent.ContinueClick -> launch {
                // Tracking runs first, and both steps await the product id, so the effect is not
                // sent until the subscription load has finished.
                trackContinueClick()
                sendEffect(
                    CancellationReasonUiEffect.OpenFeedback(
                        cancelledProductId = cancelledProductIdDeferred.await(),
                        offerType = offerType(),
                    )
                )
            }

            is CancellationReasonUiEvent.CloseClick -> launch {
                // Close leads to the offer screen rather than to feedback, carrying the same
                // product id and offer type.
                trackCloseClick()
                sendEffect(
                    CancellationReasonUiEffect.OpenOffer(
                        cancelledProductId = cancelledProductIdDeferred.await(),
                        offerType = offerType(),
                    )
                )
            }

            is CancellationReasonUiEvent.ScreenLoad -> launch {
                trackScreenLoad()
            }
        }
    }

    /**
     * This reads the selection at the moment of the click. In V4, a selection that includes
     * TooExpensive picks UNLOCK_CANCELLATION_2, and any other selection, including an empty one,
     * picks UNLOCK_CANCELLATION_1.
     */
    private fun offerType(): CancellationOfferType {
        return when (flowType) {
            CancelFlowType.V4 -> {
                val testaniaFlowScreen =
                    if (state.value.selectedReasons.contains(CancellationReason.TooExpensive)) {
                        InnerCancelUnlockTestaniaFlowScreen.UNLOCK_CANCELLATION_2
                    } else {
                        InnerCancelUnlockTestaniaFlowScreen.UNLOCK_CANCELLATION_1
                    }
                CancellationOfferType.Unlock(testaniaFlowScreen)
            }

            CancelFlowType.AMAZON_GIFT_CARD -> CancellationOfferType.AmazonGiftCard
        }
    }

    private suspend fun trackCloseClick() {
        // The event gets the base params plus the product id, while the user properties below get
        // only the base params.
        val baseAnalyticsParams = buildAnalyticsParams()

        val eventParams = baseAnalyticsParams
            .toMutableMap()
            .apply {
                put("cancelled_product_id", cancelledProductIdDeferred.await())
            }

        analyticsTracker.trackEvent(
            event = "cancellation_reason__close__click",
            params = eventParams
        )

        AnalyticsTracker.sendProperties(baseAnalyticsParams, analyticsTracker)
    }

    private suspend fun trackContinueClick() {
        // This follows the same pattern as close tracking: the product id is added only to the
        // event map, not to the properties.
        val baseAnalyticsParams = buildAnalyticsParams()

        val eventParams = baseAnalyticsParams
            .toMutableMap()
            .apply {
                put("cancelled_product_id", cancelledProductIdDeferred.await())
            }

        analyticsTracker.trackEvent(
            event = "cancellation_reason__continue__click",
            params = eventParams
        )

        AnalyticsTracker.sendProperties(baseAnalyticsParams, analyticsTracker)
    }

    private suspend fun trackScreenLoad() {
        // Even the screen-load event waits for the subscription load, so it may be logged some
        // time after the screen appears.
        val cancelledProductId = cancelledProductIdDeferred.await()
        analyticsTracker.trackEventWithParams(
            "cancellation_reason__screen__load",
            "cancelled_product_id" to cancelledProductId
        )
    }

    /**
     * The value is a list of each selected reason's key. For example, with nothing selected (a
     * close before any tick) the list is empty and has_reason is false.
     */
    private fun buildAnalyticsParams(): Map<String, Any?> {
        return mapOf(
            "cancellation_reason" to state.value.selectedReasons.map { it.key },
            "has_reason" to state.value.selectedReasons.isNotEmpty(),
        )
    }

    /**
     * Hilt supplies the tracker and interactor, and the caller supplies `flowType` at creation.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(flowType: CancelFlowType): CancellationReasonViewModel
    }

}
