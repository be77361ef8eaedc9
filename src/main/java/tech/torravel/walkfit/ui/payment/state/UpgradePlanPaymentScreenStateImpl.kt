/*
 * Adapts a shared mutable walk-payment state for the upgrade-plan screen, forwarding the plan
 * list, plan selection and back-press handling to it. On construction it starts three collectors
 * in the state's coroutine scope. One copies the billing processing flag into isLoading. One asks
 * for purchase validation after each successful purchase. The last notifies the payment view model
 * and navigates up once validation succeeds. The pending dialog and the fallback skip action also
 * navigate up.
 */
package tech.torravel.walkfit.ui.payment.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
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
import tech.torravel.walkfit.ui.payment.state.app_payment.MutableWalkPaymentScreenState
import tech.torravel.walkfit.ui.payment.state.app_payment.WalkPaymentScreenState

/**
 * Members not overridden here are delegated to paymentScreenState, so this object and the wrapped
 * state read and write the same values.
 */
@Stable
internal class UpgradePlanPaymentScreenStateImpl(
    val navController: NavController,
    private val paymentViewModel: InAppPaymentViewModel,
    private val paymentScreenState: MutableWalkPaymentScreenState,
) : UpgradePlanPaymentScreenState, WalkPaymentScreenState by paymentScreenState {

    override val plans: PersistentList<ImmutableHolder<Product.Subscription>>
        get() = paymentScreenState.products

    @Composable
    override fun rememberNavControllerHolder(): ImmutableHolder<Product>? {
        return paymentScreenState.rememberNavController()
    }

    override fun setOnBackPressListener(onBackPress: (() -> Unit)?) {
        paymentScreenState.setOnBackPressListener(onBackPress)
    }

    override val isPlanChangeAllowed: Boolean
        get() = paymentScreenState.isLoading

    override fun changePlan(subscription: Product.Subscription, index: Int) =
        paymentScreenState.selectSubscription(subscription, index)

    init {
        // Each flow is read into a local before its coroutine is launched, so each collector uses
        // the flow object present at construction time.
        val state = paymentScreenState
        val isProcessingFlow = state.billingViewModel.isProcessingFlow()
        paymentScreenState.coroutineScope.launch(EmptyCoroutineContext) {
            isProcessingFlow.collect {
                // Stops handling an emitted value once the scope has been cancelled.
                currentCoroutineContext().ensureActive()
                paymentScreenState.isLoading = it
            }
        }
        val events = state.events
        paymentScreenState.coroutineScope.launch(EmptyCoroutineContext) {
            events.collect { event ->
                currentCoroutineContext().ensureActive()
                // Only successful purchase results start validation; every other result is ignored
                // here.
                if (event is PurchaseResult.Success) {
                    paymentScreenState.billingViewModel.validatePurchases()
                }
            }
        }
        val navigationEvents = state.navigationEvents
        paymentScreenState.coroutineScope.launch(EmptyCoroutineContext) {
            navigationEvents.collect { result ->
                currentCoroutineContext().ensureActive()
                if (result is PurchaseValidationResult.Success) {
                    // This runs before navigateUp, while this screen is still on the back stack.
                    paymentViewModel.handleNewPayment()
                    navController.navigateUp()
                }
            }
        }

        // The pending dialog's action closes this screen the same way a successful validation
        // does.
        paymentScreenState.pendingDialog.value = {
            navController.navigateUp()
        }
        paymentScreenState.fallbackSkipAction = { navController.navigateUp() }
    }
}
