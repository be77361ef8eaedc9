/*
 * Adapts a shared payment screen state to the guides purchase flow and delegates the rest of
 * WalkPaymentScreenState to it. Construction launches three coroutines in the state's scope: they
 * drive the loading flag, log events to analytics, and finish successful purchases. It then
 * installs the skip handler and error handling. Purchases and the product list go straight to the
 * wrapped state.
 */
package tech.torravel.walkfit.ui.payment.state

import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseResult
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseValidationResult
import tech.torravel.walkfit.ui.payment.guides.GuidesPaymentViewModel
import tech.torravel.walkfit.ui.payment.state.app_payment.MutableWalkPaymentScreenState
import tech.torravel.walkfit.ui.payment.state.app_payment.WalkPaymentScreenState
import kotlin.time.Duration.Companion.minutes

@OptIn(FlowPreview::class)
abstract class BaseGuidesPaymentScreenState(
    internal val viewModel: GuidesPaymentViewModel,
    protected val screenState: MutableWalkPaymentScreenState,
) : GuidesPaymentScreenState, WalkPaymentScreenState by screenState {

    init {

        with(screenState) {
            with(screenState.coroutineScope) {
                launch {
                    // подписываемся на покупку гайдов
                    combine(
                        viewModel.guidesPurchasedFlow,
                        billingViewModel.isProcessingFlow()
                    ) { guidesPurchased, purchaseInProgress ->
                        guidesPurchased || purchaseInProgress
                    }
                        .debounce { if (it) 0L else 300L }
                        .collect {
                            // Throws if the scope was cancelled, which ends this collection.
                            ensureActive()
                            screenState.isLoading = it
                        }
                }

                launch {
                    viewModel.events.collect {
                        ensureActive()
                        screenState.analyticsTracker.sendPairs(
                            "guides_purchased" to it
                        )
                    }
                }

                launch {
                    events.collect { purchaseResult ->
                        ensureActive()
                        // Results other than Success are ignored here.
                        if (purchaseResult is PurchaseResult.Success) {
                            billingViewModel.validatePurchases()
                            // the purchase is completed even if validation fails or times out
                            runCatching {
                                withTimeout(1.minutes) {
                                    navigationEvents.first { it is PurchaseValidationResult.Success }
                                }
                            }

                            // The purchase token is consumed only after the validation wait has
                            // ended.
                            billingViewModel.consume(purchaseResult.purchase.token)

                            viewModel.setUserPastGuidesPaymentScreen(true)

                            viewModel.setAllGuidesPurchased()
                        }
                    }
                }
            }
        }

        // Set after the collectors are launched and passes this instance, so the action can reach
        // the purchase methods.
        screenState.skipHandler = GuidesPurchaseAction(this, screenState)

        screenState.handleErrors(viewModel.errors)
    }

    override fun purchase(product: Product.InAppProduct) {
        screenState.buyProduct(product)
    }

    /**
     * isLoading is also true while guides are already owned, not only during a purchase.
     */
    override fun getIsPurchaseInProgress() = screenState.isLoading

    override val products: PersistentList<ImmutableHolder<Product.InAppProduct>>
        get() = screenState.subscriptions

    override val isSubscriptionActive get() = screenState.isLeftSkipPosition
}
