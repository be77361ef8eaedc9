/*
 * Adapts a MutableWalkPaymentScreenState to the cancellation unlock contract and delegates the
 * WalkPaymentScreenState members to it. Construction connects billing and starts three collectors
 * in the shared coroutine scope. The processing flow drives isLoading, each successful purchase
 * starts validation, and each successful validation records the payment through the view model and
 * pops the back stack. Data therefore runs from purchase to validation to navigation, driven by
 * events the shared state exposes. The collectors run until that scope is cancelled.
 */
package tech.torravel.walkfit.ui.payment.state.cancellation

import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseResult
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseValidationResult
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.ui.payment.state.InAppPaymentViewModel
import tech.torravel.walkfit.ui.payment.state.app_payment.MutableWalkPaymentScreenState
import tech.torravel.walkfit.ui.payment.state.app_payment.WalkPaymentScreenState

@Stable
internal class CancellationUnlockPaymentScreenStateImpl(
    val navController: NavController,
    private val paymentViewModel: InAppPaymentViewModel,
    private val paymentScreenState: MutableWalkPaymentScreenState,
    private val formattedTargetWeightState: State<String>
) : CancellationUnlockPaymentScreenState, WalkPaymentScreenState by paymentScreenState {

    init {
        with(paymentScreenState) {
            billingViewModel.connectBilling()
            val processingFlow = billingViewModel.isProcessingFlow()
            paymentScreenState.coroutineScope.launch {
                processingFlow.collect {
                    // If the scope was cancelled between emissions, ensureActive throws and stops
                    // the update.
                    currentCoroutineContext().ensureActive()
                    paymentScreenState.isLoading = it
                }
            }
            val purchaseEvents = events
            paymentScreenState.coroutineScope.launch {
                purchaseEvents.collect {
                    currentCoroutineContext().ensureActive()
                    // Only Success starts validation, and other purchase results are ignored here.
                    if (it is PurchaseResult.Success)
                        billingViewModel.validatePurchases()
                }
            }
            val validationEvents = navigationEvents
            paymentScreenState.coroutineScope.launch {
                validationEvents.collect {
                    currentCoroutineContext().ensureActive()
                    // The payment is handled before popBackStack, so it is recorded while this
                    // screen is still on the stack.
                    if (it is PurchaseValidationResult.Success) {
                        paymentViewModel.handleNewPayment()
                        navController.popBackStack()
                    }
                }
            }
            // A non-null value makes the kind 0 check report a pending dialog. The back press
            // itself already tracks "back" and runs skipHandler, so this adds nothing.
            paymentScreenState.pendingDialog.value = {}
            // A non-null value here lets the kind 1 check pass when the screen is skippable. The
            // lambda tracks "back" and runs skipHandler without checking the action and back-press
            // flags.
            paymentScreenState.fallbackSkipAction = {
                paymentScreenState.trackButtonClick("back")
                paymentScreenState.skipHandler?.invoke()
            }
        }
    }

    override val formattedTargetWeight: String
        get() = formattedTargetWeightState.value

    /**
     * This reads products from the shared state on every access, so it always returns the current
     * list.
     */
    override val subscriptionOptions: PersistentList<ImmutableHolder<Product.Subscription>>
        get() = paymentScreenState.products

    override val isTrialAvailable: Boolean
        get() = paymentScreenState.isLoading

    override fun setOnBackPressListener(listener: (() -> Unit)?) {
        paymentScreenState.setOnBackPressListener(listener)
    }

    override fun selectSubscription(subscription: Product.Subscription) {
        // With no recorded purchases, the product is bought directly. Otherwise the subscription
        // goes to the shared state's selectSubscription together with the constant 5.
        if (paymentScreenState.purchases.isEmpty()) {
            paymentScreenState.buyProduct(subscription)
        } else {
            paymentScreenState.selectSubscription(subscription, 5)
        }
    }
}
