/*
 * Declares the billing contract the walk payment screens read from. It exposes StateFlows for
 * products, subscription state and progress flags, and SharedFlows for one-off purchase and
 * restore results. It also provides purchase and conflict-resolution commands. Its Factory always
 * builds WalkBillingViewModelImpl.
 */
package tech.torravel.walkfit.ui.payment.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseResult
import tech.torravel.fitapps_billing.domain.model.purchase.SubscriptionPurchase
import tech.torravel.fitapps_billing.domain.model.restore.RestorePurchaseResult
import tech.torravel.fitapps_billing.domain.model.restore.ResolveConflictStrategy
import tech.torravel.fitapps_billing.ui.BillingViewModel
import tech.torravel.fitapps_billing.ui.PaymentHelper

@Deprecated("")
abstract class WalkBillingViewModel : BillingViewModel() {
    abstract val products: StateFlow<PaymentHelper.Products?>
    /**
     * SharedFlows deliver results as events, so a collector that subscribes late misses earlier
     * results unless the implementation configures replay.
     */
    abstract val purchaseResults: SharedFlow<PurchaseResult>
    abstract val restoreResults: SharedFlow<RestorePurchaseResult>
    abstract val isRestoring: StateFlow<Boolean>
    abstract val isValidating: StateFlow<Boolean>
    abstract val subscriptionPurchases: StateFlow<List<SubscriptionPurchase>?>
    abstract val activeSubscription: StateFlow<SubscriptionPurchase?>

    abstract fun purchase(productId: String)

    /** True while a billing call (products, restore, validation, conflict) is running. */
    abstract fun isProcessingFlow(): Flow<Boolean>

    abstract fun resolveConflict(
        resolveConflictStrategy: ResolveConflictStrategy,
        onSuccess: suspend () -> Unit
    )

    class Factory(private val paymentHelper: PaymentHelper) : ViewModelProvider.Factory {
        // modelClass is not checked: every request returns a WalkBillingViewModelImpl built with
        // the given PaymentHelper, cast unchecked to T.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WalkBillingViewModelImpl(paymentHelper) as T
        }
    }
}
