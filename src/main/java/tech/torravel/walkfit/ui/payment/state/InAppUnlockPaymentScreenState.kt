/*
 * Ties an unlock payment screen to billing by launching three collectors in the shared screen
 * coroutine scope, which end when that scope ends. A successful purchase event triggers purchase
 * validation. A successful validation result from navigationEvents then reaches the payment view
 * model and pops the back stack, so the flow runs purchase, validate, record, leave.
 */
package tech.torravel.walkfit.ui.payment.state

import androidx.compose.runtime.Stable
import androidx.navigation.NavController
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseResult
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseValidationResult
import tech.torravel.walkfit.ui.payment.state.app_payment.MutableWalkPaymentScreenState

@Stable
internal open class InAppUnlockPaymentScreenState(
    val navController: NavController,
    val paymentViewModel: InAppPaymentViewModel,
    paymentScreenState: MutableWalkPaymentScreenState
) : BaseUnlockPaymentScreenState(paymentScreenState) {
    init {
        paymentScreenState.coroutineScope.launch {
            paymentScreenState.billingViewModel.isProcessingFlow().collect { isProcessing ->
                currentCoroutineContext().ensureActive()
                // Mirrors the billing processing flag into the screen's loading state on every
                // emission.
                paymentScreenState.isLoading = isProcessing
            }
        }

        paymentScreenState.coroutineScope.launch {
            paymentScreenState.events.collect { paymentResult ->
                currentCoroutineContext().ensureActive()
                if (paymentResult is PurchaseResult.Success) {
                    paymentScreenState.billingViewModel.validatePurchases()
                }
            }
        }

        paymentScreenState.coroutineScope.launch {
            paymentScreenState.navigationEvents.collect { result ->
                currentCoroutineContext().ensureActive()
                if (result is PurchaseValidationResult.Success) {
                    paymentViewModel.handleNewPayment()

                    // Runs after handleNewPayment, so the payment is handled before this screen
                    // leaves the stack.
                    navController.popBackStack()
                }
            }
        }
    }
}
