/*
 * Adapts a MutableWalkPaymentScreenState to the freemium paywall interface, delegating
 * WalkPaymentScreenState members to it and reading products and flags from it. Construction starts
 * four collectors in the shared state's coroutine scope. Two collectors copy the billing
 * processing flow into the blocked and loading flags. The third validates purchases after each
 * successful purchase event. The fourth reacts to a successful validation by posting a fragment
 * result, notifying the payment view model and popping the back stack. Collectors run only while
 * that scope is active.
 */
package tech.torravel.walkfit.ui.payment.state

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseResult
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseValidationResult
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.ui.payment.state.app_payment.MutableWalkPaymentScreenState
import tech.torravel.walkfit.ui.payment.state.app_payment.WalkPaymentScreenState

internal class FreemiumPaymentScreenStateImpl(
    private val context: Context,
    private val navController: NavController,
    private val paymentViewModel: InAppPaymentViewModel,
    private val paymentScreenState: MutableWalkPaymentScreenState,
) : FreemiumPaymentScreenState, WalkPaymentScreenState by paymentScreenState {
    init {
        val state = paymentScreenState
        val scope = paymentScreenState.coroutineScope
        scope.launch(EmptyCoroutineContext) {
            // Blocks purchase actions while billing reports processing.
            state.billingViewModel.isProcessingFlow().collect {
                // Stops before writing state once the scope has been cancelled.
                currentCoroutineContext().ensureActive()
                paymentScreenState.isPurchaseBlocked = it
            }
        }
        scope.launch(EmptyCoroutineContext) {
            // The same processing flow also drives the loading flag, through a separate collector.
            state.billingViewModel.isProcessingFlow().collect {
                currentCoroutineContext().ensureActive()
                paymentScreenState.isLoading = it
            }
        }
        scope.launch(EmptyCoroutineContext) {
            state.events.collect { result ->
                currentCoroutineContext().ensureActive()
                // Only a successful purchase starts validation; any other result is ignored here.
                when (result) {
                    is PurchaseResult.Success -> state.billingViewModel.validatePurchases()
                    else -> Unit
                }
            }
        }
        scope.launch(EmptyCoroutineContext) {
            state.navigationEvents.collect { result ->
                currentCoroutineContext().ensureActive()
                // Only a validated purchase closes the screen; other validation results leave it
                // open.
                when (result) {
                    is PurchaseValidationResult.Success -> {
                        // The result is posted and the payment handled before popping, so the
                        // screen leaves only after a validated purchase has been reported.
                        sendPurchaseResult(true)
                        paymentViewModel.handleNewPayment()
                        navController.popBackStack()
                    }

                    else -> Unit
                }
            }
        }

        // Closing (the skip action) leaves the screen without posting a result.
        paymentScreenState.fallbackSkipAction = {
            navController.popBackStack()
        }
    }

    override val products: PersistentList<ImmutableHolder<Product.Subscription>>
        get() = paymentScreenState.products

    override val isLoading: Boolean
        get() = paymentScreenState.isLoading

    override fun reload() {
        // Loads products asynchronously in the shared scope; a null product list from the screen
        // is passed on as an empty list.
        paymentScreenState.coroutineScope.launch { paymentScreenState.billingViewModel.loadProducts(paymentScreenState.screen.products.orEmpty()) }
    }

    override fun selectSubscription(subscription: Product.Subscription) {
        paymentScreenState.buyProduct(subscription)
    }

    override fun restorePurchases() {
        paymentScreenState.restorePurchases()
    }

    /**
     * Purchase-in-progress is the blocked flag copied from the processing flow.
     */
    override val isPurchaseInProgress: Boolean
        get() = paymentScreenState.isPurchaseBlocked

    // Reports the unlock purchase outcome to whoever listens on the activity's fragment manager.
    private fun sendPurchaseResult(isPurchased: Boolean) {
        // The context may be a wrapper, so findActivity resolves it first; the cast requires a
        // FragmentActivity. Listeners must use the same request key and "success" bundle key. In
        // this class it is only called with true.
        val activity = context.findActivity() as FragmentActivity
        activity.supportFragmentManager.setFragmentResult(
            "internal_unlock_purchase_result",
            bundleOf("success" to isPurchased),
        )
    }
}
