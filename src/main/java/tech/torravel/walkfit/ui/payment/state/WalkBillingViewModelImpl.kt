/*
 * Wraps a PaymentHelper in a view model that runs each billing call in a coroutine and publishes
 * the outcome through flows. Most calls go through launchWithLoading with a lambda that writes one
 * matching busy flag, and isProcessingFlow merges five of those flags into one signal. Lasting
 * state such as loaded products, subscription purchases and the connection result sits in state
 * flows, while one-off outcomes are emitted on shared flows. purchase, replaceSubscription and
 * getProduct read the current value of products, so loadProducts must have stored a result first.
 * onCleared disconnects the billing manager and clears its launcher and listener fields.
 */
package tech.torravel.walkfit.ui.payment.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseResult
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseValidationResult
import tech.torravel.fitapps_billing.domain.model.purchase.SubscriptionPurchase
import tech.torravel.fitapps_billing.domain.model.restore.ResolveConflictStrategy
import tech.torravel.fitapps_billing.domain.model.restore.RestorePurchaseResult
import tech.torravel.fitapps_billing.ui.PaymentHelper

/**
 * Every public operation returns at once; callers get results later by collecting the flows
 * declared below.
 */
class WalkBillingViewModelImpl(
    private val paymentHelper: PaymentHelper
) : WalkBillingViewModel() {

    /**
     * Null until loadProducts stores a result; each later load replaces the whole value.
     */
    private val _products = MutableStateFlow<PaymentHelper.Products?>(null)
    override val products = _products.asStateFlow()

    /**
     * These shared flows have no replay or buffer, so an emission reaches only collectors active
     * at that moment and is lost if none are.
     */
    private val _purchaseResults = MutableSharedFlow<PurchaseResult>()
    override val purchaseResults = _purchaseResults.asSharedFlow<PurchaseResult>()

    private val _restoreResults = MutableSharedFlow<RestorePurchaseResult>()
    override val restoreResults = _restoreResults.asSharedFlow()

    private val _isRestoring = MutableStateFlow(false)
    override val isRestoring = _isRestoring.asStateFlow()
    /**
     * Returns the same flow object as isRestoring.
     */
    override val restoring get() = isRestoring

    private val _isLoadingProducts = MutableStateFlow(false)
    override val loadingProducts = _isLoadingProducts.asStateFlow()

    private val _loadingPurchases = MutableStateFlow(false)
    override val loadingPurchases = _loadingPurchases.asStateFlow()

    /** True once the billing client has connected. */
    private val _connected = MutableStateFlow(false)
    override val connected = _connected.asStateFlow()

    /** Each product whose purchase is started. */
    private val _productEvents = MutableSharedFlow<Product>()
    override val productEvents = _productEvents.asSharedFlow()

    private val _errorEvents = MutableSharedFlow<Throwable>()
    override val errorEvents: SharedFlow<Throwable> = _errorEvents.asSharedFlow()

    private val _isConsuming = MutableStateFlow(false)
    val isConsuming = _isConsuming.asStateFlow()

    private val _isValidating = MutableStateFlow(false)
    override val isValidating = _isValidating.asStateFlow()
    /**
     * Returns the same flow as isValidating, so it reports whether validation is running rather
     * than a validation outcome.
     */
    override val purchasesValid get() = isValidating

    private val _isResolving = MutableStateFlow(false)
    val isResolving = _isResolving.asStateFlow()

    private val _validationResults = MutableSharedFlow<PurchaseValidationResult>()
    override val validationResults = _validationResults.asSharedFlow()

    private val _subscriptionPurchases = MutableStateFlow<List<SubscriptionPurchase>?>(null)
    override val subscriptionPurchases = _subscriptionPurchases.asStateFlow()

    private val _activeSubscription = MutableStateFlow<SubscriptionPurchase?>(null)
    override val activeSubscription: StateFlow<SubscriptionPurchase?> = _activeSubscription.asStateFlow()

    override fun loadProducts(productIds: List<String>) {
        launchWithLoading(loading = { _isLoadingProducts.value = it }) {
            // productIds is turned into a set, so a duplicated id is sent only once.
            _products.value = paymentHelper.loadProducts(
                productIds.toSet(),
                1
            )
        }
    }

    override fun restorePurchases() {
        launchWithLoading(loading = { _isRestoring.value = it }) {
            // Each call produces one emission on restoreResults, while the loading lambda writes
            // isRestoring.
            _restoreResults.emit(paymentHelper.restorePurchases())
        }
    }

    override fun validatePurchases() {
        launchWithLoading(loading = { _isValidating.value = it }) {
            _validationResults.emit(paymentHelper.validatePurchases())
        }
    }

    override fun loadSubscriptionPurchases() {
        launchWithLoading(loading = { _loadingPurchases.value = it }) {
            // The loaded list replaces any earlier one, and it stays null until the first load
            // stores a value.
            _subscriptionPurchases.value = paymentHelper.billingManager.loadSubscriptionPurchases()
        }
    }

    override fun resolveConflict(
        resolveConflictStrategy: ResolveConflictStrategy,
        onSuccess: suspend () -> Unit
    ) {
        // The loading lambda writes isResolving, which is one of the inputs to isProcessingFlow.
        launchWithLoading(loading = { _isResolving.value = it }) {
            // onSuccess runs only after resolveConflict returns normally. If that call throws,
            // onSuccess is skipped.
            paymentHelper.resolveConflict(resolveConflictStrategy)
            onSuccess()
        }
    }

    /** [token] names the ResolveConflictStrategy to apply. */
    override fun resolveConflict(token: String) = resolveConflict(ResolveConflictStrategy.valueOf(token)) {}

    override fun getProduct(productId: String): Product? {
        // Returns null both when no products have been loaded yet and when the loaded set lacks
        // this id.
        return products.value?.findProduct(productId)
    }

    override fun isProcessingFlow(): Flow<Boolean> =
        combine(loadingProducts, isRestoring, isValidating, isConsuming, isResolving) { flags -> flags.any { it } }

    override fun purchase(productId: String) {
        launch {
            val product = products.value?.findProduct(productId)
                ?: throw IllegalStateException("product not found")
            // The product is emitted before paymentHelper.purchase is called, so collectors see
            // the chosen product even when the purchase call throws.
            _productEvents.emit(product)
            _purchaseResults.emit(paymentHelper.purchase(product))
        }
    }

    override fun replaceSubscription(
        currentSubscriptionPurchase: SubscriptionPurchase,
        subscriptionId: String,
        replacementMode: Int
    ) {
        launch {
            // Looks the id up among loaded products; replacementMode is passed on unchanged as
            // prorationMode.
            val subscription = products.value?.findSubscription(subscriptionId)
                ?: throw IllegalStateException("subscription not found")
            _purchaseResults.emit(
                paymentHelper.replaceSubscription(
                    oldSubscription = currentSubscriptionPurchase,
                    newSubscription = subscription,
                    prorationMode = replacementMode
                )
            )
        }
    }

    override fun consume(purchaseToken: String) {
        // No result is emitted for a consume call; only the isConsuming flag shows that it is
        // running.
        launchWithLoading(loading = { _isConsuming.value = it }) {
            paymentHelper.billingManager.consumePurchase(purchaseToken)
        }
    }

    override fun connectBilling() {
        launch {
            // Only a result equal to true sets connected; any other return value, null included,
            // stores false.
            _connected.value = paymentHelper.billingManager.whileConnected { true } == true
        }
    }

    override fun onCleared() {
        super.onCleared()

        val billingManager = paymentHelper.billingManager
        // The manager is disconnected before its launcher and listener fields are cleared.
        billingManager.disconnect()
        // Drop references held by the billing manager so they are not leaked
        billingManager.purchaseLauncher = null
        billingManager.connectionListener = null
    }
}
