package tech.torravel.walkfit.ui.payment.state

import kotlinx.collections.immutable.PersistentList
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
    protected val viewModel: GuidesPaymentViewModel,
    protected val screenState: MutableWalkPaymentScreenState,
) : GuidesPaymentScreenState, WalkPaymentScreenState {

    init {

        with(screenState.paymentScreenState) {
            with(screenState.coroutineScope) {
                launch {
                    // подписываемся на покупку гайдов
                    combine(
                        viewModel.guidesPurchasedFlow,
                        billingViewModel.purchaseInProgress
                    ) { guidesPurchased, purchaseInProgress ->
                        guidesPurchased || purchaseInProgress
                    }
                        .debounce { if (it) 0L else 300L }
                        .collect {
                            ensureActive()
                            screenState.isProcessing.value = it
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
                        if (purchaseResult is PurchaseResult.Success) {
                            billingViewModel.onPurchaseStarted()
                            // the purchase is completed even if validation fails or times out
                            runCatching {
                                withTimeout(1.minutes) {
                                    screenState.paymentScreenState.navigationEvents.first { it is PurchaseValidationResult.Success }
                                }
                            }

                            billingViewModel.onPurchaseSuccess(purchaseResult.purchase.productId)

                            viewModel.setUserPastGuidesPaymentScreen(true)

                            viewModel.setAllGuidesPurchased()
                        }
                    }
                }
            }
        }

        screenState.skipHandler = GuidesPurchaseAction(this, screenState)

        screenState.handleErrors(viewModel.errors)
    }

    override fun purchase(product: Product.InAppProduct) {
        screenState.buyProduct(product)
    }

    override fun isLoading() = screenState.isLoading()

    override fun getProducts() = screenState.paymentScreenState.products

    override fun isPaymentAvailable() = screenState.isPaymentAvailable

    override fun setOnBackPressListener(onBackPressListener: () -> Unit) =
        screenState.setOnBackPressListener(onBackPressListener)

    override fun trackEvent(vararg data: Pair<String, Any>) {
        screenState.addAnalyticsParams("%s__plus__button__click", *data)
    }

    override fun isSubscriptionActive() = screenState.isLeftSkipPosition
}
