/*
 * Declares what a billing screen's view model offers to the UI. One-shot results (products,
 * errors, validation results) arrive through SharedFlows, while connection, loading, validity and
 * restoring status are StateFlows that always hold a current value. The commands return nothing,
 * so callers learn their outcomes only by collecting these flows. The nested Factory builds a
 * BillingViewModelImpl whatever class it is asked for.
 */
package tech.torravel.fitapps_billing.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseValidationResult
import tech.torravel.fitapps_billing.domain.model.purchase.SubscriptionPurchase

@Deprecated("")
abstract class BillingViewModel : BaseViewModel() {

    abstract fun getProduct(productId: String): Product?
    abstract val productEvents: SharedFlow<Product>
    abstract val errorEvents: SharedFlow<Throwable>

    abstract val connected: StateFlow<Boolean>
    abstract val loadingProducts: StateFlow<Boolean>
    abstract val loadingPurchases: StateFlow<Boolean>
    abstract val purchasesValid: StateFlow<Boolean>
    abstract val restoring: StateFlow<Boolean>
    abstract val validationResults: SharedFlow<PurchaseValidationResult>

    abstract fun connectBilling()
    abstract fun consume(token: String)
    abstract fun loadProducts(ids: List<String>)
    abstract fun loadSubscriptionPurchases()
    abstract fun resolveConflict(token: String)
    abstract fun replaceSubscription(purchase: SubscriptionPurchase, token: String, mode: Int)
    abstract fun restorePurchases()
    abstract fun validatePurchases()

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast to T is unchecked because of generic erasure, so a request for a type that
            // BillingViewModelImpl does not match fails at the caller, not here.
            return BillingViewModelImpl() as T
        }
    }
}
