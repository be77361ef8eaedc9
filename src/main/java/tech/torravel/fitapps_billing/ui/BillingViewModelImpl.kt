/*
 * Holds the billing screen's state in private mutable flows and exposes each one through a
 * read-only StateFlow or SharedFlow view, so status values can only be written from inside this
 * class. The Boolean statuses all start false, and the selection, conflict and pending-purchase
 * holders start null. Validation runs through launchWithLoading, which passes its loading flag
 * into purchasesValid and sends the result to validationResults subscribers.
 */
package tech.torravel.fitapps_billing.ui

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseValidationResult
import tech.torravel.fitapps_billing.domain.model.purchase.SubscriptionPurchase

class BillingViewModelImpl : BillingViewModel() {

    /**
     * Starts with no selection. Because it is internal, only this module can read it, and only
     * this class can change it through the private backing flow.
     */
    private val mutableSelection = MutableStateFlow<String?>(null)
    internal val selection: StateFlow<String?>
        = mutableSelection.asStateFlow()

    override fun getProduct(productId: String): Product? {
        TODO("Not yet implemented")
    }

    override val productEvents: SharedFlow<Product>
        = MutableSharedFlow<Product>().asSharedFlow()
    override val errorEvents: SharedFlow<Throwable>
        = MutableSharedFlow<Throwable>().asSharedFlow()

    /**
     * Each status uses the same pairing: a private MutableStateFlow that this class sets, and a
     * public asStateFlow view that observers can collect but not assign. A collector gets the
     * current value at once, then only changes that differ from the previous value.
     */
    private val mutableConnected = MutableStateFlow(false)
    override val connected: StateFlow<Boolean>
        = mutableConnected.asStateFlow()

    private val mutableLoadingProducts = MutableStateFlow(false)
    override val loadingProducts: StateFlow<Boolean>
        = mutableLoadingProducts.asStateFlow()

    private val mutableLoadingPurchases = MutableStateFlow(false)
    override val loadingPurchases: StateFlow<Boolean>
        = mutableLoadingPurchases.asStateFlow()

    private val mutablePurchasesValid = MutableStateFlow(false)
    override val purchasesValid: StateFlow<Boolean>
        = mutablePurchasesValid.asStateFlow()

    private val mutableRestoring = MutableStateFlow(false)
    override val restoring: StateFlow<Boolean>
        = mutableRestoring.asStateFlow()

    /**
     * It is created with no replay and no buffer. So emit suspends until every current subscriber
     * has taken the value, and a result emitted while nobody is collecting never reaches later
     * subscribers.
     */
    private val mutableValidationResults = MutableSharedFlow<PurchaseValidationResult>()
    override val validationResults: SharedFlow<PurchaseValidationResult>
        = mutableValidationResults.asSharedFlow()

    private val mutableConflict = MutableStateFlow<String?>(null)
    val conflict: StateFlow<String?>
        = mutableConflict.asStateFlow()

    /**
     * Unlike the other backing flows, this one is public, so code outside the class can set the
     * pending purchase directly. pendingPurchase is a read-only view of the same value.
     */
    val mutablePendingPurchase = MutableStateFlow<SubscriptionPurchase?>(null)
    val pendingPurchase: StateFlow<SubscriptionPurchase?>
        = mutablePendingPurchase.asStateFlow()

    override fun connectBilling() {
        TODO("Not yet implemented")
    }

    override fun loadProducts(ids: List<String>) {
        TODO("Not yet implemented")
    }

    override fun consume(token: String) {
        TODO("Not yet implemented")
    }

    override fun loadSubscriptionPurchases() {
        TODO("Not yet implemented")
    }

    override fun validatePurchases() {
        // purchasesValid mirrors the Boolean that launchWithLoading hands to loading, not the
        // content of the emitted result.
        launchWithLoading(
            loading = { mutablePurchasesValid.value = it },
            block = {
                // The validation result is forwarded to subscribers of validationResults
                val result: PurchaseValidationResult = TODO("Not yet implemented")
                mutableValidationResults.emit(result)
            }
        )
    }

    override fun resolveConflict(token: String) {
        TODO("Not yet implemented")
    }

    override fun replaceSubscription(
        purchase: SubscriptionPurchase,
        token: String,
        mode: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun restorePurchases() {
        TODO("Not yet implemented")
    }

    /**
     * Adds nothing beyond the base ViewModel's cleanup. The framework calls it once, when the
     * scope that owns this view model is finished.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
